/*
 * Holds a card that contains a frame layout and a SwitchCompat, with an InviteListCallback as
 * bindable view model set through an abstract setter. All three views passed in are kept as
 * fields, and the class declares no inflate method.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privalio.invite.callback.InviteListCallback;

public abstract class SwitchCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final SwitchCompat switchControl;

  @Bindable
  protected InviteListCallback mViewModel;

  protected SwitchCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, FrameLayout containerLayout, SwitchCompat switchControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.containerLayout = containerLayout;
    this.switchControl = switchControl;
  }

  public abstract void setViewModel(@Nullable InviteListCallback viewModel);
}
