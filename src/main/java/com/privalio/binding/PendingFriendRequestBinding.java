/*
 * Holds typed references to the views of the pending friend request row and declares setters for
 * the invite and the row model, which a concrete subclass binds into those views. Callers get an
 * instance through inflate, which inflates R.layout.layout_item_pending_friend_request via
 * ViewDataBinding.inflateInternal. After that they call setInvite and setModel, and the subclass
 * applies the values. The view fields are final and assigned once in the constructor, so they stay
 * valid for the life of the binding.
 */
package com.privalio.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.ctkit.sdk.data.InviteModel;
import com.privalio.invitecontracts.InviteRowView;

public abstract class PendingFriendRequestBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView detailView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView avatar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView actionText;
    @NonNull
    public final androidx.cardview.widget.CardView card;
    /**
     * Last values passed to setInvite and setModel. They are protected so the implementing
     * subclass can read them when it binds.
     */
    protected InviteModel mInvite;
    protected InviteRowView mModel;
    protected PendingFriendRequestBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.appcompat.widget.LinearLayoutCompat rootLayout
        , androidx.appcompat.widget.AppCompatTextView titleView
        , android.view.View separatorView
        , androidx.appcompat.widget.AppCompatTextView subtitleView
        , androidx.appcompat.widget.AppCompatTextView detailView
        , androidx.appcompat.widget.AppCompatImageView avatar
        , androidx.appcompat.widget.LinearLayoutCompat actionLayout
        , androidx.appcompat.widget.AppCompatTextView actionText
        , androidx.cardview.widget.CardView card
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.avatar = avatar;
        this.actionText = actionText;
        this.card = card;
    }
    public abstract void setInvite(@Nullable InviteModel invite);
    public abstract void setModel(@Nullable InviteRowView model);

    /**
     * Uses DataBindingUtil's default component, so callers without a custom DataBindingComponent
     * pass only the three inflater arguments. root may be null, and attachToRoot has the usual
     * LayoutInflater meaning.
     */
    public static PendingFriendRequestBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PendingFriendRequestBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PendingFriendRequestBinding>inflateInternal(inflater, R.layout.layout_item_pending_friend_request, root, attachToRoot, component);
    }
}
