/*
 * Declares a card layout whose concrete subclass takes a caption and a selected option through the
 * abstract setters. The option is held as an InviteListCallback. Callers reach the card itself
 * through the public cardView field, and both protected values start as null until assigned.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.privalio.invite.callback.InviteListCallback;

public abstract class ChipCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  protected InviteListCallback mSelectedOption;

  protected String mCaption;

  protected ChipCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView chevronImage, CardView cardView, ConstraintLayout container,
      AppCompatTextView valueLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }

  public abstract void setCaption(@Nullable String caption);

  public abstract void setSelectedOption(@Nullable InviteListCallback selectedOption);
}
