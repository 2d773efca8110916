/*
 * Declares a card layout that holds two nested InfoRowBinding rows. A concrete subclass implements
 * the title, subtitle and loading setters.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardPairBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final InfoRowBinding leadingButton;

  @NonNull
  public final InfoRowBinding trailingButton;

  protected String mTitle;

  protected String mSubtitle;

  /**
   * Parameter names differ from the fields: subtitleView is stored as leadingButton and titleView
   * as trailingButton.
   */
  protected CardPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, InfoRowBinding subtitleView, InfoRowBinding titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.leadingButton = subtitleView;
    this.trailingButton = titleView;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setLoading(boolean loading);
}
