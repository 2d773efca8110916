/*
 * Exposes a warning box made of a card, an icon, a title, a divider and a message. Its bindable
 * inputs are title and subtitle strings and a RideUpdateListener view model. Abstract setters
 * leave storing those inputs to a subclass, and inflate builds the layout through
 * ViewDataBinding.inflateInternal with the caller's parent and attach flag.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.ride.viewmodel.RideUpdateListener;

public abstract class RideWarningBoxBinding extends ViewDataBinding {
  @NonNull
  public final CardView containerCard;

  @NonNull
  public final AppCompatImageView warningIcon;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Typed as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView messageTextView;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected RideUpdateListener mViewModel;

  /**
   * containerLayout is received but not stored, so the card's inner layout can be reached only
   * through containerCard or the root view.
   */
  protected RideWarningBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView containerCard, LinearLayout containerLayout, AppCompatImageView warningIcon,
      AppCompatTextView titleTextView, View divider, AppCompatTextView messageTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerCard = containerCard;
    this.warningIcon = warningIcon;
    this.titleTextView = titleTextView;
    this.divider = divider;
    this.messageTextView = messageTextView;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setViewModel(@Nullable RideUpdateListener viewModel);

  @NonNull
  public static RideWarningBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RideWarningBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ride_warning_box, root, attachToRoot, component);
  }
}
