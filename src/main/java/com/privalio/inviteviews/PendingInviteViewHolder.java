/*
 * Binds one pending friend request to its binding and registers itself as the layout model, so the
 * layout can invoke onAccept, onDecline and toggleDetails. bind shows the row and fills the
 * subtitle with the formatted status change date. Accepting or declining first hides the row, then
 * hands the bound invite to the InviteItemActions listener. Both do nothing when no invite is
 * bound. toggleDetails flips the root layout between shown and hidden through FragmentNavigator.
 */
package com.privalio.inviteviews;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.axa.R;
import com.privalio.binding.PendingFriendRequestBinding;
import com.privalio.util.AppUtils;
import com.privalio.ctkit.sdk.data.InviteModel;
import com.privalio.invitecontracts.InviteItemActions;
import com.privalio.invitecontracts.InviteRowView;
import com.privalio.util.views.FragmentNavigator;

import java.util.Date;

public final class PendingInviteViewHolder extends RecyclerView.ViewHolder implements InviteRowView {
    private PendingFriendRequestBinding binding;
    private InviteModel invite;
    private InviteItemActions listener;

    /**
     * getRoot() runs on binding before the null check, so binding must not be null.
     */
    public PendingInviteViewHolder(PendingFriendRequestBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        if (binding != null) {
            binding.setModel(this);
        }
    }

    /**
     * The root layout is made visible again because onAccept and onDecline set it to GONE, and a
     * reused holder would otherwise stay hidden. A null status change date leaves the subtitle's
     * existing text untouched.
     */
    public final void bind(InviteModel requestedUser) {
        this.invite = requestedUser;
        if (requestedUser != null) {
            PendingFriendRequestBinding it = this.binding;
            if (it != null) {
                it.setInvite(requestedUser);
                if (it.rootLayout != null) {
                    it.rootLayout.setVisibility(View.VISIBLE);
                }
                TextView dateTextView = it.subtitleView;
                Date statusChangeDate = requestedUser.getStatusChangeDate();
                if (statusChangeDate != null) {
                    AppUtils appUtils = AppUtils.instance;
                    Context context = dateTextView.getContext();
                    dateTextView.setText(appUtils.formatDate(context, R.string.date_pattern_pending_friend_request, statusChangeDate));
                }
            }
        }
    }

    public final void setListener(InviteItemActions listener) {
        this.listener = listener;
    }

    /**
     * Hides the row before notifying the listener, so it disappears even when no listener is set;
     * with no bound invite, nothing happens at all.
     */
    @Override
    public void onDecline() {
        ViewGroup linearLayoutCompat;
        final InviteModel it = this.invite;
        if (it != null) {
            PendingFriendRequestBinding pendingFriendRequestBinding = this.binding;
            if (pendingFriendRequestBinding == null) {
                linearLayoutCompat = null;
            } else {
                linearLayoutCompat = pendingFriendRequestBinding.rootLayout;
            }
            if (linearLayoutCompat != null) {
                linearLayoutCompat.setVisibility(View.GONE);
            }
            InviteItemActions inviteItemActions = this.listener;
            if (inviteItemActions != null) {
                inviteItemActions.onDecline(it);
            }
        }
    }

    /**
     * Any state other than VISIBLE, including INVISIBLE, counts as hidden and leads to show.
     */
    @Override
    public void toggleDetails() {
        PendingFriendRequestBinding pendingFriendRequestBinding = this.binding;
        if (pendingFriendRequestBinding != null) {
            ViewGroup rootLayout = pendingFriendRequestBinding.rootLayout;
            if (rootLayout != null) {
                if (rootLayout.getVisibility() == View.VISIBLE) {
                    new FragmentNavigator().hide(rootLayout);
                } else {
                    new FragmentNavigator().show(rootLayout);
                }
            }
        }
    }

    /**
     * Mirrors onDecline, but reports the invite through onAccept.
     */
    @Override
    public void onAccept() {
        ViewGroup linearLayoutCompat;
        final InviteModel it = this.invite;
        if (it != null) {
            PendingFriendRequestBinding pendingFriendRequestBinding = this.binding;
            if (pendingFriendRequestBinding == null) {
                linearLayoutCompat = null;
            } else {
                linearLayoutCompat = pendingFriendRequestBinding.rootLayout;
            }
            if (linearLayoutCompat != null) {
                linearLayoutCompat.setVisibility(View.GONE);
            }
            InviteItemActions inviteItemActions = this.listener;
            if (inviteItemActions != null) {
                inviteItemActions.onAccept(it);
            }
        }
    }
}
