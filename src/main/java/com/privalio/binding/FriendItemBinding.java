/*
 * Binds a friend or invite row. It exposes the row's root layout, name, avatar, status, card and
 * action views, and it carries two bindable inputs: a SwipeDismissible view model and an
 * InviteModel. Subclasses implement setViewModel and setInvite, and both values sit in protected
 * @Bindable fields. inflate creates the row through ViewDataBinding.inflateInternal with the
 * caller's parent and attach flag.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.ctkit.sdk.data.InviteModel;
import com.privalio.invitecontracts.SwipeDismissible;

public abstract class FriendItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final AppCompatImageView avatarImageView;

  @NonNull
  public final AppCompatTextView statusTextView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView actionTextView;

  @Bindable
  protected SwipeDismissible mViewModel;

  @Bindable
  protected InviteModel mInvite;

  /**
   * roundBackground, mainLayout and mainConstraintLayout are received but not stored. The six kept
   * views are the only ones callers can reach without searching the view tree.
   */
  protected FriendItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat rootLayout, View roundBackground, AppCompatTextView nameTextView,
      AppCompatImageView avatarImageView, LinearLayoutCompat mainLayout,
      AppCompatTextView statusTextView, CardView cardView, ConstraintLayout mainConstraintLayout,
      AppCompatTextView actionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.nameTextView = nameTextView;
    this.avatarImageView = avatarImageView;
    this.statusTextView = statusTextView;
    this.cardView = cardView;
    this.actionTextView = actionTextView;
  }

  public abstract void setViewModel(@Nullable SwipeDismissible viewModel);

  /**
   * Accepts null, so a subclass must allow a row with no invite.
   */
  public abstract void setInvite(@Nullable InviteModel invite);

  @NonNull
  public static FriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    // With true, the view is added to root at once.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_friend, root, attachToRoot, component);
  }
}
