/*
 * Declares the binding for a recovery confirmation screen: a checkbox, a title, a body and a
 * confirm button. A concrete subclass takes a recovery step callback and a recovery partner
 * through the abstract setters. The static inflate methods build an instance from the
 * fragment_recover_data_confirm layout. Callers normally use the three-argument overload, which
 * falls back to the default component.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.ctkit.sdk.data.RecoveryPartner;
import com.privalio.recovery.contracts.RecoveryPartnerCallback;

public abstract class FragmentRecoverDataConfirmBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView bodyView;

  @NonNull
  public final AppCompatButton confirmButton;

  protected RecoveryPartnerCallback mRecoveryStep;

  protected RecoveryPartner mRecoveryPartner;

  protected FragmentRecoverDataConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox checkBox, AppCompatTextView titleView,
      AppCompatImageView imageView, AppCompatTextView bodyView, AppCompatButton confirmButton,
      AppCompatTextView recoveryDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.titleView = titleView;
    this.bodyView = bodyView;
    this.confirmButton = confirmButton;
  }

  public abstract void setRecoveryStep(@Nullable RecoveryPartnerCallback recoveryStep);

  public abstract void setRecoveryPartner(@Nullable RecoveryPartner recoveryPartner);

  /**
   * Supplies DataBindingUtil's default component, so callers that have no custom component need
   * not pass one.
   */
  @NonNull
  public static FragmentRecoverDataConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup group, boolean bindAttached) {
    return inflate(inflater, group, bindAttached, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload for callers that pass their own component. inflateInternal inflates the layout into
   * group, attaches it only when bindAttached is true, and returns the binding typed as this
   * class. group may be null when nothing is to be attached.
   */
  @NonNull
  @Deprecated
  public static FragmentRecoverDataConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup group, boolean bindAttached, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecoverDataConfirmBinding>inflateInternal(inflater, R.layout.fragment_recover_data_confirm, group, bindAttached, component);
  }
}
