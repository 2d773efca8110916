/*
 * Abstract binding base for a card holding a check box, exposing the check box and card views and
 * the InviteListCallback item that a subclass binds through setItem.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.privalio.invite.callback.InviteListCallback;

public abstract class CheckBoxCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final CardView card;

  /**
   * Nothing in this class assigns item, so it stays null until a subclass or same-package code
   * sets it.
   */
  protected InviteListCallback item;

  protected CheckBoxCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content_layout, AppCompatCheckBox checkBox, CardView card,
      FrameLayout frame_layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.card = card;
  }

  public abstract void setItem(@Nullable InviteListCallback item);
}
