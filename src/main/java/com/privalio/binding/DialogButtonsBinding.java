/*
 * Binding for a pair of negative and positive buttons whose label texts and NavigationView model
 * are layout variables. The three abstract setters take nullable values and are implemented by
 * concrete subclasses. No inflate method is declared, so instances come only through such a
 * subclass.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.privalio.registration.view.NavigationView;

public abstract class DialogButtonsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final AppCompatButton positiveButton;

  protected String primaryText;

  protected NavigationView viewModel;

  protected String secondaryText;

  protected DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton negativeButton, AppCompatButton positiveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  public abstract void setPrimaryText(@Nullable String primaryText);

  public abstract void setViewModel(@Nullable NavigationView viewModel);

  public abstract void setSecondaryText(@Nullable String secondaryText);
}
