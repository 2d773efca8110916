package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.component.login.callbacks.BackNavigable;

/**
 * Base binding for the email-sent screen, holding the submit button and the included toolbar
 * binding.
 */
public abstract class EmailSentAcknowledgementBinding extends ViewDataBinding {
  protected BackNavigable loginViewModel;

  public final AppCompatButton submitButton;

  public final ToolbarCardBinding includedButton;

  protected EmailSentAcknowledgementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton submitButton, ToolbarCardBinding includedButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.includedButton = includedButton;
  }

  /**
   * The parameter name differs from the field loginViewModel, but the type is BackNavigable for
   * both.
   */
  public abstract void setViewModel(BackNavigable loginWithViewModel);

  /**
   * Inflates the layout and returns its binding.
   *
   * @param inflater Inflate view
   * @param container The parent viewGroup
   * @param attachToParent Attach to parent
   * @return The reference for rootlayout binding
   */
  public static EmailSentAcknowledgementBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToParent) {
    // Passes the default binding component from DataBindingUtil.getDefaultComponent() to the four-argument inflate.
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
  public static EmailSentAcknowledgementBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToParent, Object component) {
    // The cast depends on fragment_cnt_email_sent_acknowledgement producing this binding type.
    return inflateInternal(inflater, R.layout.fragment_cnt_email_sent_acknowledgement, container, attachToParent, component);
  }
}
