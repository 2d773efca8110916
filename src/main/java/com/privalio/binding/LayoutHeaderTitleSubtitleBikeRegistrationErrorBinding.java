/*
 * Abstract binding base exposing a primary and a secondary label and holding one nullable string
 * for each. The strings are marked @Bindable so they carry property ids. The constructor stores
 * both labels after the base call, and the subclass setters decide how the strings reach the
 * labels.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * A pair of labels bound to two nullable strings, one for each label.
 */
public abstract class LayoutHeaderTitleSubtitleBikeRegistrationErrorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView primaryLabel;

  @NonNull
  public final AppCompatTextView secondaryLabel;

  @Bindable
  protected String mPrimaryText;

  @Bindable
  protected String mSecondaryText;

  /**
   * Both label arguments are stored unchanged.
   */
  protected LayoutHeaderTitleSubtitleBikeRegistrationErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView primaryLabel, AppCompatTextView secondaryLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
  }

  public abstract void setPrimaryText(@Nullable String primaryText);

  public abstract void setSecondaryText(@Nullable String secondaryText);
}
