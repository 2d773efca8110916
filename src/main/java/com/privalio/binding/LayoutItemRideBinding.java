/*
 * Declares the binding for one ride row. It holds the public view fields and two bindable
 * variables, ride and rideClickListener, which a generated subclass turns into row text and click
 * handling. Callers get an instance through inflate, set both variables, and let the next binding
 * pass write the ride's name and distance into the row. The two abstract setters are where the
 * subclass records which variable changed and asks for that pass.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.ridedashboard.view.RideClickListener;

/**
 * Data-binding base for one ride row, inflated from layout_item_ride.
 */
public abstract class LayoutItemRideBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatImageView rideImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView durationText;

  /**
   * Read during the binding pass for the title and distance text, and read again on a click to get
   * the ride id.
   */
  @Bindable
  protected Ride ride;

  /**
   * Read only when the card is clicked, so a null listener makes clicks do nothing rather than
   * fail.
   */
  @Bindable
  protected RideClickListener rideClickListener;

  /**
   * Parameters map onto fields only by position: the imageView argument becomes durationText and
   * actionIcon becomes rideImage.
   */
  protected LayoutItemRideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView mainCard, LinearLayoutCompat secondaryContainer,
      AppCompatTextView mainContent, CardView actionCard, AppCompatImageView actionIcon,
      CardView primaryCard, AppCompatTextView imageView) {
    // The superclass must run before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field takes whichever argument sits at its position, so the subclass must pass views in
    // exactly this parameter order.
    this.titleText = mainCard;
    this.subtitleText = mainContent;
    this.rideImage = actionIcon;
    this.cardView = primaryCard;
    this.durationText = imageView;
  }

  /**
   * Delegates to the four-argument overload with the default component, so both entry points
   * inflate the same layout.
   */
  @NonNull
  public static LayoutItemRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflation with an explicit component; the shorter overload supplies the default one.
    return ViewDataBinding.<LayoutItemRideBinding>inflateInternal(inflater, R.layout.layout_item_ride, parent, attachToParent, component);
  }

  /**
   * The ride and listener are applied at the next rebind, not when the setter is called.
   */
  public abstract void setRide(@Nullable Ride ride);

  /**
   * The subclass stores this in the field at once, and clicks read the field directly, so a new
   * listener applies to the next click without waiting for a rebind.
   */
  public abstract void setRideClickListener(@Nullable RideClickListener rideClickListener);
}
