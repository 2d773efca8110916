package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.ride.viewmodel.RideErrorListener;

/**
 * Declares the binding for a ride warning screen: a title, a subtitle, an icon and three text
 * actions exposed as public fields. A concrete subclass implements the setters for a message, a
 * visibility flag and a RideErrorListener. Only the visibility flag has a getter. The static
 * inflate methods create an instance from the fragment_ride_warning layout, with the
 * three-argument form using the default component.
 */
public abstract class FragmentRideWarningBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView primaryView;

  @NonNull
  public final AppCompatTextView secondaryView;

  @NonNull
  public final AppCompatTextView dismissView;

  /**
   * Boxed, so it can be null as well as true or false. getVisible returns it unchanged, so a
   * caller that unboxes a null result gets a NullPointerException.
   */
  protected Boolean mVisible;

  protected String mMessage;

  protected RideErrorListener mWarning;

  /**
   * The six views passed as titleView, subtitleView, iconView, primaryView, secondaryView and
   * dismissView are stored under the same names.
   */
  protected FragmentRideWarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout blurView, AppCompatTextView titleView, AppCompatTextView subtitleView,
      FrameLayout bgView, AppCompatImageView iconView, ConstraintLayout mainView, FrameLayout frame,
      AppCompatTextView statusView, AppCompatTextView primaryView, AppCompatTextView secondaryView,
      AppCompatTextView dismissView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.dismissView = dismissView;
  }

  @Nullable
  public Boolean getVisible() {
    return mVisible;
  }

  public abstract void setMessage(@Nullable String message);

  public abstract void setVisible(@Nullable Boolean visible);

  public abstract void setWarning(@Nullable RideErrorListener warning);

  @NonNull
  public static FragmentRideWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup group, boolean bindAttached) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, group, bindAttached, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRideWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup group, boolean bindAttached, @Nullable Object component) {
    // Inflates fragment_ride_warning into group and attaches it only if bindAttached is true.
    return ViewDataBinding.<FragmentRideWarningBinding>inflateInternal(inflater, R.layout.fragment_ride_warning, group, bindAttached, component);
  }
}
