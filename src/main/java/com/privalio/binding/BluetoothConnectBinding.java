/*
 * Binding for the fragment_bluetooth_connect layout, holding the animation view, connect and
 * cancel buttons and a nested binding for the included description card header. Two layout
 * variables, a status message and a BikeStatusView, are set through abstract setters that a
 * concrete subclass implements. Protected fields of the same names are declared alongside them.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privalio.axa.R;
import com.privalio.registration.view.BikeStatusView;

public abstract class BluetoothConnectBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatButton connectButton;

  @NonNull
  public final AppCompatButton cancelButton;

  protected String statusMessage;

  protected BikeStatusView device;

  /**
   * headerInclude is itself a binding, so the header's views are reached through it rather than as
   * fields here.
   */
  @NonNull
  public final DescriptionCardBinding headerInclude;

  protected BluetoothConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, AppCompatButton connectButton, AppCompatButton cancelButton,
      DescriptionCardBinding headerInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.connectButton = connectButton;
    this.cancelButton = cancelButton;
    this.headerInclude = headerInclude;
  }

  @NonNull
  public static BluetoothConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BluetoothConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns it typed as
    // BluetoothConnectBinding.
    return ViewDataBinding.<BluetoothConnectBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_connect, root, attachToRoot, component);
  }

  /**
   * Both setters accept null, as their annotations allow.
   */
  public abstract void setStatusMessage(@Nullable String statusMessage);

  public abstract void setDevice(@Nullable BikeStatusView device);
}
