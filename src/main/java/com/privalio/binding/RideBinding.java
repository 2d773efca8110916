/*
 * Declares the abstract binding for fragment_ride. It combines a MapView with start, stop, share
 * and locate buttons, distance, duration and speed texts, and nested bindings for the header,
 * controls, bottom sheet and ride info. Map and recording state (following, tracking, paused,
 * recording and a BikeStatus map style), the title and a RideStatusListener reach the views
 * through abstract setters. The following, tracking and paused flags and the map style can also be
 * read back through plain getters. Callers create an instance with the static inflate methods.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.ride.viewmodel.RideStatusListener;
import com.privalio.state.BikeStatus;
import com.mapbox.mapboxsdk.maps.MapView;

public abstract class RideBinding extends ViewDataBinding {
  @NonNull
  public final RideSettingsButtonBinding header;

  @NonNull
  public final ActionSheetBinding controls;

  @NonNull
  public final ConstraintLayout mapContainer;

  @NonNull
  public final AppCompatImageView locateButton;

  @NonNull
  public final ConstraintLayout infoContainer;

  /**
   * Only a reference is held here, and nothing in this class forwards lifecycle calls such as
   * onCreate or onDestroy to the map view; its owner must make those calls.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final LayoutMicrofloaterCardBinding bottomSheet;

  @NonNull
  public final AppCompatImageView startButton;

  @NonNull
  public final AppCompatImageView stopButton;

  @NonNull
  public final LinearLayout statsLayout;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final AppCompatTextView distanceText;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final ItemStatusBinding rideInfo;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final AppCompatTextView speedText;

  /**
   * Boolean fields start false and String and object fields start null until a setter runs.
   */
  @Bindable
  protected boolean mFollowing;

  @Bindable
  protected BikeStatus mMapStyle;

  @Bindable
  protected boolean mTracking;

  @Bindable
  protected boolean mPaused;

  @Bindable
  protected boolean mRecording;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mDuration;

  @Bindable
  protected RideStatusListener mRideSummary;

  @Bindable
  protected String mRideTitle;

  @Bindable
  protected String mStartTime;

  @Bindable
  protected boolean mActive;

  protected RideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerLayout, RideSettingsButtonBinding header, ActionSheetBinding controls,
      ConstraintLayout controlsLayout, View divider, ConstraintLayout mapContainer,
      AppCompatImageView locateButton, AppCompatTextView timeText, ConstraintLayout infoContainer,
      CardView cardView, MapView mapView, LayoutMicrofloaterCardBinding bottomSheet,
      AppCompatImageView startButton, AppCompatImageView stopButton, LinearLayout statsLayout,
      AppCompatImageView shareButton, AppCompatTextView distanceText, AppCompatTextView durationText,
      AppCompatTextView unitsText, ItemStatusBinding rideInfo,
      LinearLayoutCompat footer, View scrim, ConstraintLayout summaryLayout,
      AppCompatImageView recenterButton, AppCompatTextView speedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.controls = controls;
    this.mapContainer = mapContainer;
    this.locateButton = locateButton;
    this.infoContainer = infoContainer;
    this.mapView = mapView;
    this.bottomSheet = bottomSheet;
    this.startButton = startButton;
    this.stopButton = stopButton;
    this.statsLayout = statsLayout;
    this.shareButton = shareButton;
    this.distanceText = distanceText;
    this.durationText = durationText;
    this.rideInfo = rideInfo;
    this.summaryLayout = summaryLayout;
    this.speedText = speedText;
  }

  public abstract void setFollowing(boolean following);

  /**
   * Returns the stored field as it is, without executing pending bindings.
   */
  public boolean getFollowing() {
    return mFollowing;
  }

  /**
   * Null is an allowed style, and it is what getMapStyle returns before any style is stored.
   */
  public abstract void setMapStyle(@Nullable BikeStatus mapStyle);

  @Nullable
  public BikeStatus getMapStyle() {
    return mMapStyle;
  }

  public abstract void setTracking(boolean tracking);

  public boolean getTracking() {
    return mTracking;
  }

  public abstract void setPaused(boolean paused);

  public boolean getPaused() {
    return mPaused;
  }

  public abstract void setRecording(boolean recording);

  public abstract void setTitle(@Nullable String title);

  public abstract void setRideSummary(@Nullable RideStatusListener rideSummary);

  @NonNull
  public static RideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_ride, adding it to root only when attachToRoot is true, and returns the
    // binding; the MapView is created as part of that layout.
    return ViewDataBinding.<RideBinding>inflateInternal(inflater, R.layout.fragment_ride, root, attachToRoot, component);
  }
}
