package com.privalio.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privalio.features.dealer.view.DealerCardItem;

/**
 * Abstract card binding that shows a DealerCardItem in an icon card.
 */
public abstract class CardImageBinding extends ViewDataBinding {
  public final CardView card;
  public final AppCompatImageView icon;

  protected DealerCardItem item;

  /**
   * Only the card and the icon are kept.
   */
  protected CardImageBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card, AppCompatImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.icon = icon;
  }

  public abstract void setItem(DealerCardItem item);

}
