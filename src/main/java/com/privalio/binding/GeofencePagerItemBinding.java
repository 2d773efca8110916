/*
 * Binds one page of a geofence pager. It holds text views for name, address, radius, status and
 * header, an edit button and two icons. It also carries seven bindable inputs: the geofence, its
 * stats, radius, distance, active state, progress and a GeofenceItemView view model. Each input
 * has an abstract setter for a subclass to implement, and inflate creates the page layout through
 * ViewDataBinding.inflateInternal.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.ctkit.sdk.data.GeofenceStats;
import com.privalio.geofence.view.GeofenceItemView;

public abstract class GeofencePagerItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final AppCompatTextView addressTextView;

  @NonNull
  public final AppCompatButton editButton;

  @NonNull
  public final AppCompatTextView radiusTextView;

  @NonNull
  public final AppCompatTextView statusTextView;

  @NonNull
  public final AppCompatImageView iconImageView;

  @NonNull
  public final AppCompatImageView arrowImageView;

  @NonNull
  public final AppCompatTextView headerTextView;

  @Bindable
  protected GeofenceItemView mViewModel;

  /**
   * Radius and progress are primitive ints and stay 0, distance stays 0.0 and active stays false
   * until their setters run.
   */
  @Bindable
  protected int mRadius;

  @Bindable
  protected double mDistance;

  @Bindable
  protected Geofence mGeofence;

  @Bindable
  protected GeofenceStats mGeofenceStats;

  @Bindable
  protected boolean mActive;

  @Bindable
  protected int mProgress;

  /**
   * Fourteen views arrive but only eight are kept. The distance, count and time texts, the
   * background circle, the guideline and the spacer can be reached only through the root view.
   */
  protected GeofencePagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView distanceTextView, AppCompatTextView addressTextView,
      View backgroundCircle, AppCompatTextView nameTextView, AppCompatButton editButton,
      AppCompatTextView distanceDescriptionTextView, Guideline distanceGuideline,
      AppCompatTextView statusTextView, AppCompatImageView iconImageView,
      AppCompatImageView arrowImageView, AppCompatTextView countTextView,
      AppCompatTextView headerTextView, View space, AppCompatTextView timeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameTextView = nameTextView;
    this.addressTextView = addressTextView;
    this.editButton = editButton;
    // radiusTextView holds the view passed as distanceDescriptionTextView, not the one passed as
    // distanceTextView.
    this.radiusTextView = distanceDescriptionTextView;
    this.statusTextView = statusTextView;
    this.iconImageView = iconImageView;
    this.arrowImageView = arrowImageView;
    this.headerTextView = headerTextView;
  }

  public abstract void setViewModel(@Nullable GeofenceItemView viewModel);

  public abstract void setRadius(int radius);

  public abstract void setDistance(double distance);

  public abstract void setGeofence(@Nullable Geofence geofence);

  /**
   * Stats arrive through setStats but are kept in the mGeofenceStats field.
   */
  public abstract void setStats(@Nullable GeofenceStats stats);

  public abstract void setActive(boolean active);

  public abstract void setProgress(int progress);

  @NonNull
  public static GeofencePagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeofencePagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and the attach flag go unchanged to inflateInternal.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_geofence_pager_item, root, attachToRoot, component);
  }
}
