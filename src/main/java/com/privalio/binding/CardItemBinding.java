/*
 * Declares the abstract base for a card binding with one button and one label, fed by three
 * strings (title, subtitle and description) and a BaseView item. Each value has a @Bindable field
 * and an abstract setter that a subclass implements to push the value into the views.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privalio.view.BaseView;

public abstract class CardItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatTextView label;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected String mDescription;

  @Bindable
  protected BaseView mItem;

  /**
   * Keeps the card, button and label views as public fields; the views arrive already located by
   * the caller.
   */
  protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, AppCompatButton button, View separator, AppCompatTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.button = button;
    this.label = label;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setDescription(@Nullable String description);

  public abstract void setItem(@Nullable BaseView item);
}
