/*
 * Declares the typed handle for fragment_bluetooth_troubleshooting. It keeps two nested bindings,
 * the action button and an EmptyView presenter. inflate builds the layout through
 * ViewDataBinding.inflateInternal. The concrete subclass fills the nested bindings with fixed
 * strings and sends action button clicks to the presenter.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.registration.view.EmptyView;

/**
 * Base binding for the Bluetooth troubleshooting screen: two included layouts, an action button,
 * and an EmptyView presenter.
 */
public abstract class FragmentBluetoothTroubleshootingBinding extends ViewDataBinding {
  /**
   * Nested binding of the bullet points card. The subclass writes three fixed strings into its
   * name, subtitle and description.
   */
  public final InfoCardBinding bulletPoints;

  /**
   * Nested binding of the onboarding buttons layout. The subclass sets its primary and secondary
   * texts.
   */
  public final DialogButtonsBinding steps;

  public final AppCompatButton actionButton;

  /**
   * Null until setPresenter is called. While it is null, the subclass ignores action button
   * clicks.
   */
  protected EmptyView mPresenter;

  /**
   * headerText, scrollView and footerText are accepted but not kept, so they cannot be reached
   * through this binding.
   */
  protected FragmentBluetoothTroubleshootingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, InfoCardBinding bulletPoints, DialogButtonsBinding steps,
      AppCompatTextView headerText, ScrollView scrollView, AppCompatButton actionButton,
      AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bulletPoints = bulletPoints;
    this.steps = steps;
    this.actionButton = actionButton;
  }

  public abstract void setPresenter(EmptyView Presenter);

  public static FragmentBluetoothTroubleshootingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBluetoothTroubleshootingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only when fragment_bluetooth_troubleshooting produces this binding type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bluetooth_troubleshooting, root, attachToRoot, component);
  }
}
