/*
 * Shows a list of friend rows in a RecyclerView, each bound to an InviteViewHolder that also
 * receives the shared click listener and tag. The list is held by reference, so rows the caller
 * adds or edits appear once the adapter is notified. Tapping a row's card works as an accordion:
 * every other row is closed, the tapped row flips between open and closed, and the whole list is
 * rebound.
 */
package com.privalio.friends.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.FriendItemBinding;
import com.privalio.features.FriendRowModel;
import com.privalio.invitecontracts.InviteClickListener;
import com.privalio.inviteviews.InviteViewHolder;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FriendsAdapter extends RecyclerView.Adapter<InviteViewHolder> {
   /**
    * This is the caller's list, not a copy; the item count and every bind read it directly.
    */
   private final ArrayList<FriendRowModel> friends;
   private final InviteClickListener listener;
   private final String tag;

   public FriendsAdapter(ArrayList<FriendRowModel> mFriends, InviteClickListener mListener, String tag) {
      super();
      Intrinsics.checkNotNullParameter(mFriends, "mFriends");
      Intrinsics.checkNotNullParameter(mListener, "mListener");
      Intrinsics.checkNotNullParameter(tag, "tag");

      this.friends = mFriends;
      this.listener = mListener;
      this.tag = tag;
   }

   @Override
   public InviteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // attachToParent is false because RecyclerView adds the row view to the parent itself.
      FriendItemBinding layoutItemFriendBinding = FriendItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(layoutItemFriendBinding, "FriendItemBinding.\u2026.context), parent, false)");
      return new InviteViewHolder(layoutItemFriendBinding);
   }

   @Override
   public int getItemCount() {
      return this.friends.size();
   }

   @Override
   public void onBindViewHolder(final InviteViewHolder viewHolder, int position) {
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      Object item = this.friends.get(position);
      Intrinsics.checkNotNullExpressionValue(item, "mFriends[position]");
      final FriendRowModel friend = (FriendRowModel) item;
      viewHolder.bind(friend);
      viewHolder.setListener(this.listener);
      viewHolder.setTag(this.tag);
      FrameLayout cardView = viewHolder.getCardView();
      // A holder without a card view gets no tap handling, so its row never opens from a tap.
      if (cardView != null) {
         cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               // Collapse every other row and toggle the tapped one
               ArrayList<FriendRowModel> otherFriends = new ArrayList<>();
               // Rows are matched by equals, so a row equal to the tapped one is not closed.
               // Example: with A open and B and C closed, tapping B closes A and C and opens B;
               // tapping B again leaves all three closed.
               for (FriendRowModel other : FriendsAdapter.this.friends) {
                  if (!Intrinsics.areEqual(other, friend)) {
                     otherFriends.add(other);
                  }
               }

               for (FriendRowModel other : otherFriends) {
                  other.setRowVisible(false);
               }

               friend.setRowVisible(!friend.getRowVisible());
               // A full rebind is needed because the visibility of any row may have changed.
               FriendsAdapter.this.notifyDataSetChanged();
            }
         });
      }

   }
}
