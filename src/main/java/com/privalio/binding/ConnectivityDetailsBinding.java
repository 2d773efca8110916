/*
 * Declares the abstract binding for the fragment_connectivity_details layout. It holds the
 * toolbar, status card and action bar as nested bindings, plus the container, action button, root
 * layout and title text. Device name, model, status and info, the loading and connected flags and
 * an InsuranceView state reach the layout through abstract setters. The static inflate methods
 * create a concrete instance from that layout.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.view.InsuranceView;

public abstract class ConnectivityDetailsBinding extends ViewDataBinding {
  @NonNull
  public final CardPairBinding toolbar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ForegroundImageCardBinding actionBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CardItemBinding statusCard;

  @NonNull
  public final AppCompatTextView titleText;

  @Bindable
  protected String mDeviceName;

  @Bindable
  protected String mSubtitle;

  /**
   * A plain boolean, so it starts false, while the String fields start null until their setters
   * run.
   */
  @Bindable
  protected boolean mLoading;

  @Bindable
  protected String mDeviceStatus;

  @Bindable
  protected String mDeviceModel;

  @Bindable
  protected boolean mConnected;

  @Bindable
  protected InsuranceView mConnectivityState;

  @Bindable
  protected String mDeviceInfo;

  protected ConnectivityDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardPairBinding toolbar, FrameLayout container, AppCompatButton actionButton,
      ForegroundImageCardBinding actionBar, ConstraintLayout rootLayout, CardItemBinding statusCard,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.container = container;
    this.actionButton = actionButton;
    this.actionBar = actionBar;
    this.rootLayout = rootLayout;
    this.statusCard = statusCard;
    this.titleText = titleText;
  }

  public abstract void setDeviceName(@Nullable String deviceName);

  public abstract void setSubtitle(@Nullable String subtitle);

  /**
   * Takes a whole Bike rather than a single value; the subclass decides how that object maps onto
   * the views.
   */
  public abstract void setBike(@Nullable Bike bike);

  public abstract void setLoading(boolean loading);

  public abstract void setDeviceStatus(@Nullable String deviceStatus);

  public abstract void setDeviceModel(@Nullable String deviceModel);

  public abstract void setConnected(boolean connected);

  public abstract void setConnectivityState(@Nullable InsuranceView connectivityState);

  public abstract void setDeviceInfo(@Nullable String deviceInfo);

  /**
   * Convenience overload that passes DataBindingUtil's default component, which is null unless the
   * app has set one, to the four-argument overload.
   */
  @NonNull
  public static ConnectivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ConnectivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_connectivity_details and returns its binding; when attachToRoot is true
    // the view is added to root, otherwise root only supplies layout params.
    return ViewDataBinding.<ConnectivityDetailsBinding>inflateInternal(inflater, R.layout.fragment_connectivity_details, root, attachToRoot, component);
  }
}
