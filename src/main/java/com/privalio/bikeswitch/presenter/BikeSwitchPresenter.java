/*
 * Reads the bike list and selected bike from the app store when constructed, shows them when a
 * view attaches, and commits a new selection. The snapshot is not reread afterwards; only a new
 * presenter reads the store again.
 */
package com.privalio.bikeswitch.presenter;

import com.privalio.base.MvpPresenter;
import com.privalio.bikeswitch.contract.BikeSwitchView;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.actions.BikeLoadedEvent;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class BikeSwitchPresenter extends MvpPresenter<BikeSwitchView> {
	private Bike selectedBike;
	private ArrayList<Bike> bikes = new ArrayList<>();

	@Override
	protected void onViewAttached() {
		BikeSwitchView mView = this.view;
		if (mView != null) {
			// The list goes first because the fragment builds its adapter over that list when it
			// receives the selected bike.
			mView.showBikes(this.bikes);
		}
		Bike bike = this.selectedBike;
		// With no selected bike in the store, the view gets no showSelectedBike call and so no
		// adapter.
		if (bike != null) {
			BikeSwitchView mView2 = this.view;
			if (mView2 != null) {
				mView2.showSelectedBike(bike);
			}
		}
	}

	public final void selectBike(Bike bike) {
		Intrinsics.checkNotNullParameter(bike, "selectedBike");
		// The event is dispatched before the view is told to leave the screen.
		AppStore.getAppStore().dispatch(new BikeLoadedEvent(bike));
		BikeSwitchView bikeSwitchView = this.view;
		if (bikeSwitchView != null) {
			bikeSwitchView.onBikeSwitched();
		}
	}

	public BikeSwitchPresenter() {
		this.bikes = ((AppState) AppStore.getAppStore().getState()).getBikeState().getList();
		this.selectedBike = ((AppState) AppStore.getAppStore().getState()).getBikeState().getSelected();
	}
}
