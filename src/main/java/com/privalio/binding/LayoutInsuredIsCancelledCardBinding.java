/*
 * Abstract base for a card item that keeps the card view and a bindable ActionCallback. The
 * constructor takes the arrow image and both text views in slot order, passes the component, root
 * and field count to the base binding and stores the card. The subclass attaches click handling
 * and reads actionCallback when the card is tapped.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privalio.bikes.presenter.contract.ActionCallback;

/**
 * Data-binding base for a card item. It declares no setter for actionCallback, so that variable is
 * never set through this type.
 */
public abstract class LayoutInsuredIsCancelledCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @Bindable
  protected ActionCallback actionCallback;

  /**
   * The image and text views are accepted but not kept as fields.
   */
  protected LayoutInsuredIsCancelledCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatImageView cardItemImage, AppCompatTextView cardItemSubtitle,
      AppCompatTextView cardItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }
}
