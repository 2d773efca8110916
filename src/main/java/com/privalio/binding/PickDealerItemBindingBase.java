/*
 * Keeps the card view of a dealer pick item and a bindable Cancellable. No setter or inflate
 * method is declared here, so both are left to a subclass.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privalio.dealer.view.Cancellable;

public abstract class PickDealerItemBindingBase extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  /**
   * Null until a subclass stores a value; no setter is declared in this class.
   */
  @Bindable
  protected Cancellable cancellable;

  protected PickDealerItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, CardView cardView, AppCompatImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }
}
