package com.privalio.list.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.RidesCardBinding;
import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.geofence.list.RideViewHolder;
import com.privalio.ridedashboard.view.RideClickListener;

import java.util.ArrayList;

import kotlin.y.c.l_2;

/**
 * Binds rides to cards, all sharing one click listener.
 */
public final class RideListAdapter extends RecyclerView.Adapter<RideViewHolder> {
   /**
    * Held by reference, so the caller must notify the adapter after changing the list.
    */
   private final ArrayList<Ride> rides;
   private final RideClickListener listener;

   public RideListAdapter(ArrayList<Ride> mRides, RideClickListener mListener) {
      l_2.e(mRides, "mRides");
      l_2.e(mListener, "mListener");
      rides = mRides;
      listener = mListener;
   }

   @Override
   public void onBindViewHolder(RideViewHolder viewHolder, int position) {
      l_2.e(viewHolder, "viewHolder");
      // No empty check: a stale position after the list shrinks throws IndexOutOfBoundsException.
      Object item = rides.get(position);
      l_2.d(item, "mRides[position]");
      viewHolder.bindRide((Ride)item);
      viewHolder.setListener(listener);
   }

   @Override
   public RideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      l_2.e(parent, "parent");
      // Not attached to the parent, since RecyclerView adds the view itself.
      RidesCardBinding binding = RidesCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      l_2.d(binding, "LayoutItemRidesCardBindi….context), parent, false)");
      RideViewHolder holder = new RideViewHolder(binding);
      return holder;
   }

   @Override
   public int getItemCount() {
      return rides.size();
   }
}
