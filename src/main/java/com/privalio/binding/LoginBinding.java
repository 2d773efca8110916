/*
 * Binds the login menu screen. It keeps three sign-in buttons and the layout holding them, and it
 * carries a bindable LoginFormCallbacks object set through an abstract setter. The three-argument
 * inflate adds the default binding component and forwards to the four-argument one, which inflates
 * fragment_login_menu.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.component.login.callbacks.LoginFormCallbacks;

public abstract class LoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton facebookButton;

  @NonNull
  public final AppCompatButton googleButton;

  @NonNull
  public final AppCompatButton emailButton;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * Null until setCallbacks runs, and the setter accepts null, so any binding expression that uses
   * it must tolerate a missing value.
   */
  @Bindable
  protected LoginFormCallbacks callbacks;

  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView logoImage, AppCompatButton facebookButton, AppCompatButton googleButton,
      AppCompatButton emailButton, FrameLayout frameLayout, AppCompatImageView iconImage,
      LinearLayout buttonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.facebookButton = facebookButton;
    this.googleButton = googleButton;
    this.emailButton = emailButton;
    this.buttonLayout = buttonLayout;
  }

  /**
   * Implemented by a subclass, which decides how the callbacks reach the layout's bindings.
   */
  public abstract void setCallbacks(@Nullable LoginFormCallbacks callbacks);

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same default-component path as the other inflate helpers; pass a component explicitly only
    // through the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params and the caller must add the returned
    // root view itself.
    return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.fragment_login_menu, root, attachToRoot, component);
  }
}
