/*
 * Callbacks for a ride id change and for a ride being selected or closed.
 */
package com.privalio.ride.viewmodel;

public interface RideDetailListener {
	void onRideIdChanged(int rideId);

	void onRideSelected();

	void onRideClosed();
}
