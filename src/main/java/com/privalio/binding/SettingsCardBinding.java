/*
 * Binding for a settings card with cancel, confirm and action buttons, a message text and a
 * CardView. Four layout variables are set through abstract setters: two booleans, a label and an
 * InviteFlow model. Only the label has a getter here.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privalio.invitecontracts.InviteFlow;

public abstract class SettingsCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatButton actionButton;

  /**
   * selected and enabled are primitive and default to false until set.
   */
  protected boolean selected;

  protected String label;

  protected InviteFlow viewModel;

  protected boolean enabled;

  protected SettingsCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton cancelButton, AppCompatButton confirmButton, CardView cardView,
      FrameLayout checkSetting, AppCompatTextView messageText, AppCompatTextView valueText,
      AppCompatButton actionButton, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.cardView = cardView;
    this.messageText = valueText;
    this.actionButton = actionButton;
  }

  public abstract void setSelected(boolean selected);

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return label;
  }

  public abstract void setViewModel(@Nullable InviteFlow viewModel);

  public abstract void setEnabled(boolean enabled);
}
