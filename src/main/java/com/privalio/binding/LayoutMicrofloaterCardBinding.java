/*
 * Base for a card with an action button and a label. It holds three values that a subclass stores
 * and renders: two strings for the views and a BatteryEmptyView that is used when the button is
 * tapped. The views are final and assigned once in the constructor, after the super call.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privalio.view.BatteryEmptyView;

/**
 * Card with a single action button.
 */
public abstract class LayoutMicrofloaterCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView labelView;

  /**
   * Selected item backing field, stored by the concrete subclass.
   */
  protected BatteryEmptyView mSelectedItem;

  /**
   * In the subclass this is the label text, and it is written by setSubtitle.
   */
  protected String mTitle;

  /**
   * In the subclass this is the button text and decides the button's visibility; it is written by
   * setTitle.
   */
  protected String mSubtitle;

  /**
   * titleView is exposed as labelView.
   */
  protected LayoutMicrofloaterCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, CardView cardView, AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.labelView = titleView;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setSelectedItem(@Nullable BatteryEmptyView selectedItem);
}
