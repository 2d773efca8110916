/*
 * Declares the binding for a contact list row: an avatar, a name, a check mark, a phone number and
 * the card around them. A concrete subclass implements setters for a ContactRowModel and an
 * InviteModel, and both start as null until set. The static inflate methods create an instance
 * from the layout_item_contact layout. The simpler overload supplies DataBindingUtil's default
 * component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.ctkit.sdk.data.InviteModel;
import com.privalio.features.ContactRowModel;

public abstract class ItemContactBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatarView;

  @NonNull
  public final AppCompatTextView nameView;

  @NonNull
  public final AppCompatImageView checkView;

  @NonNull
  public final AppCompatTextView phoneView;

  @NonNull
  public final CardView cardView;

  protected InviteModel mInvite;

  protected ContactRowModel mContact;

  /**
   * Parameter names differ from two fields: contactNameText is stored as nameView and iconView is
   * stored as checkView. Code that needs the check mark must use checkView, not avatarView.
   */
  protected ItemContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatarView, AppCompatImageView contactIcon,
      AppCompatTextView contactNameText, AppCompatImageView iconView,
      LinearLayoutCompat hspTextView, AppCompatTextView phoneView, CardView cardView,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.nameView = contactNameText;
    this.checkView = iconView;
    this.phoneView = phoneView;
    this.cardView = cardView;
  }

  public abstract void setContact(@Nullable ContactRowModel contact);

  public abstract void setInvite(@Nullable InviteModel invite);

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup group, boolean bindAttached) {
    // Forwards to the component-taking overload with the default component.
    return inflate(inflater, group, bindAttached, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup group, boolean bindAttached, @Nullable Object component) {
    // Inflates layout_item_contact, attaching it to group only when bindAttached is true.
    return ViewDataBinding.<ItemContactBinding>inflateInternal(inflater, R.layout.layout_item_contact, group, bindAttached, component);
  }
}
