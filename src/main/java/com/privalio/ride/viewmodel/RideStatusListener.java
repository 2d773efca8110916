/*
 * Callbacks for a ride starting, stopping, pausing or resuming.
 */
package com.privalio.ride.viewmodel;

public interface RideStatusListener {
	void onRideStarted();

	void onRideStopped();

	void onRideResumed();

	void onRidePaused();
}
