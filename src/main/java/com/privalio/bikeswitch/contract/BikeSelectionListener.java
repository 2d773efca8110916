/*
 * Receives the bike the user picked in the bike switch list.
 */
package com.privalio.bikeswitch.contract;

import com.privalio.ctkit.sdk.data.Bike;

public interface BikeSelectionListener {
	void onBikeSelected(Bike bike);
}
