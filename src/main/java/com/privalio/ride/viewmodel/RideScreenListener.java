/*
 * Callbacks that switch a ride screen between loading, content and error, plus retry.
 */
package com.privalio.ride.viewmodel;

public interface RideScreenListener {
	void onShowLoading();

	void onShowContent();

	void onShowError();

	void onRetry();
}
