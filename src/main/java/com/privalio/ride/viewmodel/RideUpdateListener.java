/*
 * A single callback signalling that a ride was updated, with no data passed.
 */
package com.privalio.ride.viewmodel;

public interface RideUpdateListener {
	void onRideUpdated();
}
