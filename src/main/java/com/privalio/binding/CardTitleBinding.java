/*
 * Declares the abstract base for a binding that wraps a single CardView and carries a title and a
 * subtitle string, each with a @Bindable field and an abstract setter for a subclass to implement.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CardTitleBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  protected CardTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);
}
