/*
 * Abstract binding for the fragment_rides_card layout. It holds the card's views, and it holds the
 * loading, empty, error and rideView values that a subclass's setters store and turn into
 * visibility and click handling. Both static inflate methods end in inflateInternal, which
 * inflates the layout resource and returns the binding tied to it.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.axa.R;
import com.privalio.bike.view.RideView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Card binding whose loading, empty and error flags are independent; nothing here stops two being
 * true at once.
 */
public abstract class FragmentRidesCardBinding extends ViewDataBinding {
  /**
   * This is the binding of an included layout rather than a view. The subclass links it as a
   * contained binding, so its pending work is checked and run with this binding's own.
   */
  @NonNull
  public final CardSummaryBinding summary;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * In the subclass, true makes rideCard VISIBLE and false makes it GONE.
   */
  @Bindable
  protected boolean loading;

  /**
   * The subclass reads this inverted as hasRides. When empty is true, hasRides is false, so
   * cardView is VISIBLE and emptyRideCard is GONE.
   */
  @Bindable
  protected boolean empty;

  /**
   * The subclass reads this as rideInProgress. True makes the summary root VISIBLE and
   * recyclerView GONE.
   */
  @Bindable
  protected boolean error;

  /**
   * This is the target of the title and card clicks in the subclass. While it is null, those
   * clicks do nothing.
   */
  @Bindable
  protected RideView rideView;

  /**
   * iconView is accepted to keep layout order but not stored.
   */
  protected FragmentRidesCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardSummaryBinding summary, AppCompatImageView iconView, CardView cardView,
      RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.summary = summary;
    this.cardView = cardView;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.titleText = titleText;
  }

  /**
   * Each flag setter is separate, so switching state takes more than one call.
   */
  public abstract void setLoading(boolean loading);

  public abstract void setEmpty(boolean empty);

  public abstract void setError(boolean error);

  public abstract void setRideView(@Nullable RideView rideView);

  /**
   * Inflates fragment_rides_card using the default binding component.
   */
  @NonNull
  public static FragmentRidesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload for an explicit binding component.
   */
  @NonNull
  @Deprecated
  public static FragmentRidesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while this layout resource maps to a subclass of this type.
    return ViewDataBinding.<FragmentRidesCardBinding>inflateInternal(inflater, R.layout.fragment_rides_card, root, attachToRoot, component);
  }
}
