/*
 * Abstract data-binding base for a card layout: it keeps a public reference to the card view and
 * declares the bindable mBikeState callback, with an abstract setBikeState that concrete bindings
 * implement.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privalio.bikes.presenter.contract.CountCallback;

public abstract class BikeStateCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @Bindable
  protected CountCallback mBikeState;

  protected BikeStateCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, AppCompatImageView cardIcon, AppCompatTextView cardText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Of the three views passed in, only the card is stored as a field.
    this.card = card;
  }

  public abstract void setBikeState(@Nullable CountCallback bikeState);
}
