/*
 * RecyclerView adapter that shows each Ride of the given list as a card. onCreateViewHolder
 * inflates a card binding into a RideViewHolder, and onBindViewHolder binds the ride at that
 * position and hands the holder the shared click listener. The list is kept by reference, so the
 * item count follows the caller's list.
 */
package com.privalio.list.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.RidesCardBinding;
import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.geofence.list.RideViewHolder;
import com.privalio.ridedashboard.view.RideClickListener;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class RideListAdapter extends RecyclerView.Adapter<RideViewHolder> {
   private final ArrayList<Ride> rides;
   private final RideClickListener listener;

   public RideListAdapter(ArrayList<Ride> mRides, RideClickListener mListener) {
      Intrinsics.checkNotNullParameter(mRides, "mRides");
      Intrinsics.checkNotNullParameter(mListener, "mListener");
      rides = mRides;
      listener = mListener;
   }

   @Override
   public void onBindViewHolder(RideViewHolder viewHolder, int position) {
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      // A position outside the list throws IndexOutOfBoundsException, and a null element fails the
      // check on the next line.
      Object item = rides.get(position);
      Intrinsics.checkNotNullExpressionValue(item, "mRides[position]");
      viewHolder.bindRide((Ride)item);
      viewHolder.setListener(listener);
   }

   @Override
   public RideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // attachToParent is false because the RecyclerView adds the item view itself.
      RidesCardBinding binding = RidesCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "LayoutItemRidesCardBindi….context), parent, false)");
      return new RideViewHolder(binding);
   }

   @Override
   public int getItemCount() {
      // Read live from the shared list on each call.
      return rides.size();
   }
}
