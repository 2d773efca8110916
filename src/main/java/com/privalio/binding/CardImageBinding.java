/*
 * Holds the card and icon views of an inflated layout along with a protected item field; setItem
 * is left for a concrete subclass to implement.
 */
package com.privalio.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privalio.dealer.view.Refreshable;

/**
 * Abstract card binding that shows a dealer item (a Refreshable) in an icon card.
 */
public abstract class CardImageBinding extends ViewDataBinding {
  public final CardView card;
  public final AppCompatImageView icon;

  /**
   * This Refreshable comes from the dealer package, not the registration one that FrameListBinding
   * uses.
   */
  protected Refreshable item;

  protected CardImageBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card, AppCompatImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.icon = icon;
  }

  public abstract void setItem(Refreshable item);

}
