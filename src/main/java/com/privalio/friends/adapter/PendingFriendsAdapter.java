/*
 * Shows pending friend invites in a RecyclerView. Each row gets a PendingInviteViewHolder built
 * from its own inflated binding. Binding hands that holder the InviteModel at its position,
 * together with the single InviteItemActions listener that all rows share. The list is kept by
 * reference, so the count and the rows follow the caller's list once the adapter is notified.
 */
package com.privalio.friends.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.PendingFriendRequestBinding;
import com.privalio.ctkit.sdk.data.InviteModel;
import com.privalio.invitecontracts.InviteItemActions;
import com.privalio.inviteviews.PendingInviteViewHolder;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PendingFriendsAdapter extends RecyclerView.Adapter<PendingInviteViewHolder> {
   /**
    * This is the caller's list, read at bind time; its size is the item count.
    */
   private final ArrayList<InviteModel> pendingInvites;
   private final InviteItemActions listener;

   public PendingFriendsAdapter(ArrayList<InviteModel> mPendingFriends, InviteItemActions mListener) {
      super();
      Intrinsics.checkNotNullParameter(mPendingFriends, "mPendingFriends");
      Intrinsics.checkNotNullParameter(mListener, "mListener");
      this.pendingInvites = mPendingFriends;
      this.listener = mListener;
   }

   @Override
   public PendingInviteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // The view is not attached to the parent here; RecyclerView attaches it during layout.
      PendingFriendRequestBinding layoutItemPendingFriendRequestBinding = PendingFriendRequestBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(layoutItemPendingFriendRequestBinding, "LayoutItemPendingFriendR\u2026.context), parent, false)");
      return new PendingInviteViewHolder(layoutItemPendingFriendRequestBinding);
   }

   @Override
   public int getItemCount() {
      return this.pendingInvites.size();
   }

   @Override
   public void onBindViewHolder(PendingInviteViewHolder viewHolder, int position) {
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      Object item = this.pendingInvites.get(position);
      Intrinsics.checkNotNullExpressionValue(item, "mPendingFriends[position]");
      InviteModel pendingFriend = (InviteModel) item;
      viewHolder.bind(pendingFriend);
      // Each bind sets the listener, so a holder reused for another position still reports to it.
      viewHolder.setListener(this.listener);
   }
}
