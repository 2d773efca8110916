/*
 * Click action for a bike card; BikeViewHolder implements it to report a selection.
 */
package com.privalio.bikeswitch.contract;

public interface BikeCardClickable {
	void onClick();
}
