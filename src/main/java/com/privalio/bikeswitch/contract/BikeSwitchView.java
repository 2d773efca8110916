/*
 * View side of bike switching: shows the list, marks the selection, and reacts after a switch.
 */
package com.privalio.bikeswitch.contract;

import com.privalio.ctkit.sdk.data.Bike;

import java.util.ArrayList;

public interface BikeSwitchView {
	void onBikeSwitched();

	void showBikes(ArrayList<Bike> arrayList);

	void showSelectedBike(Bike bike);
}
