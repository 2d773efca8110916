/*
 * Holds the invite-friend screen's view references and its two bound variables, and leaves the
 * setters to a concrete subclass. The constructor takes thirteen views resolved from the layout
 * but stores only the seven that later code reads, including the included settings-card binding.
 * Both inflate overloads end in ViewDataBinding.inflateInternal, which inflates
 * fragment_invite_friend and returns its generated binding.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.invitecontracts.BikeDetailsView;

/**
 * Binding for the invite friend fragment. It holds the header texts, the share area, the included
 * settings card actions and the root layout.
 */
public abstract class FragmentInviteFriendBinding extends ViewDataBinding {
  /**
   * iconImage receives the bike image and titleText its name; the concrete binding writes both on
   * each bike refresh.
   */
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView shareText;

  @NonNull
  public final ConstraintLayout shareLayout;

  /**
   * The included layout's own binding. The parent invalidates it, counts its pending state and
   * executes it.
   */
  @NonNull
  public final SettingsCardBinding actionsInclude;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Bound variables, set only through the setters below. Both accept null.
   */
  protected Bike bike;

  protected BikeDetailsView viewModel;

  /**
   * Seven of the thirteen view parameters are stored. The card, both dividers, addFriendsText and
   * addFriendsButton are dropped.
   */
  protected FragmentInviteFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, AppCompatImageView iconImage, AppCompatTextView titleText,
      View divider, AppCompatTextView subtitleText, AppCompatTextView shareText,
      View shareDivider, ConstraintLayout shareLayout, AppCompatTextView addFriendsText,
      CardView addFriendsButton, SettingsCardBinding actionsInclude,
      ConstraintLayout rootLayout) {
    // Only the count of observable local fields goes to the superclass, and the subclass passes
    // one.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.shareText = shareText;
    this.shareLayout = shareLayout;
    this.actionsInclude = actionsInclude;
    this.rootLayout = rootLayout;
  }

  /**
   * Delegates to the overload with the default component.
   */
  @NonNull
  public static FragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated. Inflates fragment_invite_friend with the given component.
   */
  @NonNull
  @Deprecated
  public static FragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root by the inflation call itself, unlike the
    // info dialog binding, which attaches by hand.
    return ViewDataBinding.<FragmentInviteFriendBinding>inflateInternal(inflater, R.layout.fragment_invite_friend, root, attachToRoot, component);
  }

  /**
   * The bike and the view model are bound separately, so either can change without resetting the
   * other.
   */
  public abstract void setBike(@Nullable Bike bike);

  /**
   * Unlike setBike, the implementation only stores this value.
   */
  public abstract void setViewModel(@Nullable BikeDetailsView viewModel);
}
