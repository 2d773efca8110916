/*
 * Callbacks for a network error or for a ride that was not found.
 */
package com.privalio.ride.viewmodel;

public interface RideErrorListener {
	void onNetworkError();

	void onRideNotFound();
}
