/*
 * Declares the abstract base for binding a card layout with a primary button, a secondary button
 * and a label inside a CardView, fed by one InviteActions item. A concrete subclass implements
 * setItem and the view updates.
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

import com.privalio.invitecontracts.InviteActions;

public abstract class CardActionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatButton secondaryButton;

  @Bindable
  protected InviteActions mItem;

  protected CardActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton primaryButton, CardView card, AppCompatTextView label,
      AppCompatTextView description, AppCompatButton secondaryButton, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.card = card;
    this.label = label;
    this.secondaryButton = secondaryButton;
  }

  public abstract void setItem(@Nullable InviteActions item);
}
