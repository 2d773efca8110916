/*
 * Binds one FriendRowModel row to a FriendItemBinding and registers itself as the binding's view
 * model. The tag set by the host decides the row's behaviour at bind time. In contact picking, a
 * tap hides the row and reports its invite to the listener. Otherwise, the action layout is shown
 * or hidden to match the row model's visibility flag. dismiss repeats the hide-and-report step.
 * Call setTag before bind; the listener is only read when a tap or dismiss happens.
 */
package com.privalio.inviteviews;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.FriendItemBinding;
import com.privalio.util.AppUtils;
import com.privalio.ctkit.sdk.data.InviteModel;
import com.privalio.features.FriendRowModel;
import com.privalio.invitecontracts.InviteClickListener;
import com.privalio.invitecontracts.SwipeDismissible;
import com.privalio.util.views.FragmentNavigator;

import java.util.Date;

public final class InviteViewHolder extends RecyclerView.ViewHolder implements SwipeDismissible {
    private FriendItemBinding binding;
    private CardView cardView;
    private InviteModel invite;
    private InviteClickListener listener;
    /**
     * When null, bindState does nothing. Only the contact-picking value installs the tap handler.
     */
    private String tag;

    /**
     * getRoot() is called on binding before any null check, so a null binding fails here; the card
     * view is cached once for getCardView.
     */
    public InviteViewHolder(FriendItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        if (binding != null) {
            binding.setViewModel(this);
        }
        FriendItemBinding friendItemBinding = this.binding;
        this.cardView = friendItemBinding != null ? friendItemBinding.cardView : null;
    }

    /**
     * The invite is stored even when it is null, which leaves dismiss and the tap handler with
     * nothing to report. The friends-since text is written only when a status change date exists,
     * and bindState runs only when both an invite and a binding are present.
     */
    public final void bind(FriendRowModel friend) {
        InviteModel friendItem = friend.getFriend();
        this.invite = friendItem;
        if (friendItem != null) {
            FriendItemBinding it = this.binding;
            if (it != null) {
                it.setInvite(friendItem);
                Date statusChangeDate = friendItem.getStatusChangeDate();
                if (statusChangeDate != null) {
                    AppUtils appUtils = AppUtils.instance;
                    AppCompatTextView appCompatTextView = it.nameTextView;
                    Context context = appCompatTextView.getContext();
                    appUtils.showFriendsSince(context, statusChangeDate, appCompatTextView);
                }
                bindState(friend);
            }
        }
    }

    /**
     * Reads the tag at bind time, so a tag set after bind has no effect until the next bind.
     * Outside contact picking, a row with getRowVisible() true gets its action layout shown
     * through FragmentNavigator, and false hides it.
     */
    private final void bindState(FriendRowModel friend) {
        boolean visible = friend.getRowVisible();
        String currentTag = this.tag;
        if (currentTag != null) {
            // When picking a contact, tapping the row hides it and reports it as clicked
            if (currentTag.equals("com.privalio.SelectContactFragment")) {
                // The lambda reads invite and listener when tapped, so it reports the most
                // recently bound invite to whatever listener is set by then.
                itemView.setOnClickListener(v -> {
                InviteModel it = this.invite;
                if (it != null) {
                    FriendItemBinding friendItemBinding = this.binding;
                    if (friendItemBinding != null) {
                        ViewGroup actionLayout = friendItemBinding.rootLayout;
                        if (actionLayout != null) {
                            actionLayout.setVisibility(View.GONE);
                        }
                    }
                    InviteClickListener inviteClickListener = this.listener;
                    if (inviteClickListener != null) {
                        inviteClickListener.onInviteClicked(it);
                    }
                }
                });
            } else {
                FriendItemBinding friendItemBinding = this.binding;
                if (friendItemBinding != null) {
                    LinearLayoutCompat actionLayout = friendItemBinding.rootLayout;
                    if (actionLayout != null) {
                        if (visible) {
                            new FragmentNavigator().show(actionLayout);
                        } else {
                            new FragmentNavigator().hide(actionLayout);
                        }
                    }
                }
            }
        }
    }

    public final CardView getCardView() {
        return this.cardView;
    }

    public final void setListener(InviteClickListener listener) {
        this.listener = listener;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Does the same hide-and-report step as a tap in contact picking; with no bound invite,
     * neither the layout nor the listener is touched.
     */
    @Override
    public void dismiss() {
        InviteModel it = this.invite;
        if (it != null) {
            FriendItemBinding friendItemBinding = this.binding;
            if (friendItemBinding != null) {
                ViewGroup viewGroup = friendItemBinding.rootLayout;
                if (viewGroup != null) {
                    viewGroup.setVisibility(View.GONE);
                }
            }
            InviteClickListener inviteClickListener = this.listener;
            if (inviteClickListener != null) {
                inviteClickListener.onInviteClicked(it);
            }
        }
    }
}
