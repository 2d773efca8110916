/*
 * Feeds the bike switch list with one card per bike in the given list, each marked selected when
 * its id matches selectedBikeId. The list is kept by reference, not copied. A caller that refills
 * it must call notifyDataSetChanged for the cards to follow. Each bind hands the holder its bike
 * and the shared selection listener.
 */
package com.privalio.bikeswitch.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.bikeswitch.contract.BikeSelectionListener;
import com.privalio.bikeswitch.holder.BikeViewHolder;
import com.privalio.binding.LayoutBikeSwitchItemCardBinding;
import com.privalio.ctkit.sdk.data.Bike;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class BikeSwitchAdapter extends RecyclerView.Adapter<BikeViewHolder> {
	private final ArrayList<Bike> bikes;
	private final int selectedBikeId;
	private final BikeSelectionListener listener;

	public BikeSwitchAdapter(ArrayList<Bike> bikes, BikeSelectionListener listener, int selectedBikeId) {
		Intrinsics.checkNotNullParameter(bikes, "mBikes");
		Intrinsics.checkNotNullParameter(listener, "mListener");
		this.bikes = bikes;
		this.listener = listener;
		this.selectedBikeId = selectedBikeId;
	}

	@Override
	public BikeViewHolder onCreateViewHolder(ViewGroup parent, int i) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		// Each holder gets the adapter's selected id, which is fixed for the holder's life, so
		// showing a different selection needs a new adapter.
		return new BikeViewHolder(this.selectedBikeId, LayoutBikeSwitchItemCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
	}

	@Override
	public void onBindViewHolder(BikeViewHolder bikeViewHolder, int i) {
		Intrinsics.checkNotNullParameter(bikeViewHolder, "viewHolder");
		Bike item = this.bikes.get(i);
		Intrinsics.checkNotNullExpressionValue(item, "mBikes[position]");
		bikeViewHolder.bind(item);
		// Set on every bind, so a recycled holder always reports to this adapter's listener.
		bikeViewHolder.setListener(this.listener);
	}

	@Override
	public int getItemCount() {
		return this.bikes.size();
	}
}
