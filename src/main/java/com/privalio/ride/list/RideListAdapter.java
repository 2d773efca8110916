/*
 * Shows a mixed list of header rows and ride rows in a RecyclerView, backed by the list passed in
 * at construction. getItemViewType maps each item to 0 for a header or 1 for a ride.
 * onCreateViewHolder inflates the binding for that type, and onBindViewHolder fills the holder
 * from the item at the same position. Holders stop their animations when recycled.
 */
package com.privalio.ride.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.binding.LayoutItemRideBinding;
import com.privalio.binding.LayoutItemRideHeaderBinding;
import com.privalio.ridedashboard.adapter.HeaderViewHolder;
import com.privalio.ridedashboard.adapter.RideViewHolder;
import com.privalio.ridedashboard.view.RideClickListener;
import com.privalio.ridedashboard.model.DashboardItem;

import java.util.ArrayList;

public final class RideListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Kept by reference, not copied, so changes made by the caller appear only after the adapter
	 * is notified.
	 */
	private final ArrayList<DashboardItem> rides;
	private final RideClickListener listener;

	@Override
	public int getItemViewType(int position) {
		super.getItemViewType(position);
		// These numbers must match the check in onCreateViewHolder, where 0 builds a
		// HeaderViewHolder and any other value builds a RideViewHolder.
		return this.rides.get(position).isRideItem() ? 1 : 0;
	}

	@Override
	public int getItemCount() {
		return this.rides.size();
	}

	@Override
	public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
		super.onViewRecycled(viewHolder);
		// Stops any running animation before the holder is reused for another position.
		if (viewHolder instanceof RideViewHolder) {
			((RideViewHolder)viewHolder).stopAnimation();
		} else if (viewHolder instanceof HeaderViewHolder) {
			((HeaderViewHolder)viewHolder).stopAnimation();
		}

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;
		if (viewType == 0) {
			LayoutItemRideHeaderBinding headerBinding = LayoutItemRideHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
			holder = new HeaderViewHolder(headerBinding);
		} else {
			LayoutItemRideBinding rideBinding = LayoutItemRideBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
			holder = new RideViewHolder(rideBinding);
		}

		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		DashboardItem item = this.rides.get(position);
		if (viewHolder instanceof RideViewHolder) {
			Ride rideItem = item.getRide();
			// An item without a ride, or without a header title, leaves the holder showing its
			// previous content.
			if (rideItem != null) {
				((RideViewHolder)viewHolder).bind(rideItem);
				((RideViewHolder)viewHolder).setListener(this.listener);
			}
		} else if (viewHolder instanceof HeaderViewHolder) {
			String headerTitle = item.getHeader();
			if (headerTitle != null) {
				((HeaderViewHolder)viewHolder).setTitle(headerTitle);
			}
		}

	}

	public RideListAdapter(ArrayList<DashboardItem> rides, RideClickListener listener) {
		super();
		this.rides = rides;
		this.listener = listener;
	}
}
