/*
 * Describes the ride-in-progress screen: text views for speed, distance, time, name and duration,
 * two included bindings, an icon, a container and a confirm button, plus ten bindable ride
 * variables. Callers create it with inflate, which resolves to ViewDataBinding.inflateInternal
 * with the fragment_ride_in_progress layout, then push values through the abstract setters that a
 * concrete subclass implements. Five of the variables also have getters that read the protected
 * fields directly.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.ride.viewmodel.RideScreenListener;
import com.lb.auto_fit_textview.AutoResizeTextView;

public abstract class FragmentRideInProgressBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final AutoResizeTextView speedText;

  @Bindable
  protected String rideDistance;

  @Bindable
  protected boolean isActive;

  @Bindable
  protected String rideId;

  @Bindable
  protected String rideTime;

  @Bindable
  protected String rideName;

  @Bindable
  protected String rideSpeed;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final AutoResizeTextView timeText;

  @NonNull
  public final AutoResizeTextView rideNameText;

  @NonNull
  public final AutoResizeTextView durationText;

  @NonNull
  public final AppCompatTextView label;

  /**
   * Receives screen events; setRideScreenListener accepts null.
   */
  @Bindable
  protected RideScreenListener rideScreenListener;

  @Bindable
  protected boolean isEnabled;

  @Bindable
  protected boolean isLoading;

  @Bindable
  protected String rideDuration;

  /**
   * actionSheet and infoRow are bindings of included layouts, each with its own views and
   * variables.
   */
  @NonNull
  public final ActionSheetBinding actionSheet;

  @NonNull
  public final LayoutInformationTextBinding infoRow;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatButton confirmButton;

  /**
   * Arguments are stored by position, and several names differ from their fields: activeRideText
   * feeds statusText, activeDuration feeds durationText, activeRideTimeText feeds label,
   * activeRideSheet feeds actionSheet, activeRideProgressHolder feeds infoRow and
   * activeRideInprogress feeds container.
   */
  protected FragmentRideInProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView activeRideNavigationCard,
      AppCompatTextView activeRideTitle, TextView activeRideText,
      AutoResizeTextView activeRideSpeed, ActionSheetBinding activeRideSheet,
      LayoutInformationTextBinding activeRideProgressHolder, TextView activeRideDistance,
      AutoResizeTextView activeRideTime, AutoResizeTextView activeRideNameText,
      AppCompatImageView activeRideImage,
      View activeRideGuideline, ConstraintLayout activeRideTopContainer,
      CardView activeRideStatsCard, ConstraintLayout activeRideHolder,
      AutoResizeTextView activeDuration, AppCompatTextView activeRideTimeText,
      ConstraintLayout activeRideInprogress, AppCompatButton confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = activeRideTitle;
    this.statusText = activeRideText;
    this.speedText = activeRideSpeed;
    this.distanceText = activeRideDistance;
    this.timeText = activeRideTime;
    this.rideNameText = activeRideNameText;
    this.durationText = activeDuration;
    this.label = activeRideTimeText;
    this.actionSheet = activeRideSheet;
    this.infoRow = activeRideProgressHolder;
    this.iconImage = activeRideImage;
    this.container = activeRideInprogress;
    this.confirmButton = confirmButton;
  }

  /**
   * Passes DataBindingUtil's default component, which is null when none has been installed.
   */
  @NonNull
  public static FragmentRideInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_ride_in_progress with the given component; inflateInternal returns
   * the binding already typed to this class.
   */
  @NonNull
  @Deprecated
  public static FragmentRideInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentRideInProgressBinding>inflateInternal(inflater, R.layout.fragment_ride_in_progress, parent, attachToParent, component);
  }

  /**
   * These getters return the fields as last stored; rideTime, rideSpeed, rideDistance,
   * rideDuration and the listener have no getter here.
   */
  public boolean isActive() {
    return isActive;
  }

  public boolean isEnabled() {
    return isEnabled;
  }

  public String getRideName() {
    return rideName;
  }

  public String getRideId() {
    return rideId;
  }

  public boolean isLoading() {
    return isLoading;
  }

  /**
   * Setter for the isLoading variable; like setActive and setEnabled its name drops the is prefix
   * while the getter keeps it.
   */
  public abstract void setLoading(boolean isLoading);

  public abstract void setRideTime(@Nullable String rideTime);

  public abstract void setRideSpeed(@Nullable String rideSpeed);

  public abstract void setRideDistance(@Nullable String rideDistance);

  public abstract void setEnabled(boolean isEnabled);

  public abstract void setRideDuration(@Nullable String rideDuration);

  public abstract void setRideId(@Nullable String rideId);

  public abstract void setActive(boolean isActive);

  public abstract void setRideName(@Nullable String rideName);

  public abstract void setRideScreenListener(@Nullable RideScreenListener rideScreenListener);
}
