package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.component.login.listener.LoginActionModel;

/**
 * Base binding for the login-with screen, holding the email button and the included login form
 * bindings.
 */
public abstract class LoginWithBinding extends ViewDataBinding {
  protected LoginActionModel loginWithViewModel;

  public final LoginCardBinding emailButton;

  public final BtnGoogleBinding includedLogin;

  protected LoginWithBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoginCardBinding emailButton, BtnGoogleBinding includedLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailButton = emailButton;
    this.includedLogin = includedLogin;
  }

  /**
   * Stores into loginWithViewModel, typed LoginActionModel.
   */
  public abstract void setViewModel(LoginActionModel loginWithViewModel);

  /**
   * Inflates the layout and returns its binding.
   *
   * @param inflater Inflate view
   * @param container The parent viewGroup
   * @param attachToParent Attach to parent
   * @return The reference for rootlayout binding
   */
  public static LoginWithBinding inflate(LayoutInflater inflater, ViewGroup container,
      boolean attachToParent) {
    // Passes the default binding component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout and returns its binding.
   *
   * @param inflater Inflate view
   * @param container The parent viewGroup
   * @param attachToParent Attach to parent
   * @param component Dependency component
   * @return The reference for rootlayout binding
   */
  @Deprecated
  public static LoginWithBinding inflate(LayoutInflater inflater, ViewGroup container,
      boolean attachToParent, Object component) {
    // The cast relies on fragment_login_with producing this binding type.
    return inflateInternal(inflater, R.layout.fragment_login_with, container, attachToParent, component);
  }
}
