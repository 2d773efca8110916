/*
 * Creates any view model class that has a public constructor taking one RideTracker, passing it
 * the tracker held by this factory.
 */
package com.privalio.ride.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.privalio.ride.tracking.RideTracker;

public final class RideViewModelFactory implements ViewModelProvider.Factory {
	private final RideTracker tracker;

	@Override
	public <T extends ViewModel> T create(Class<T> modelClass) {
		try {
			return modelClass.getConstructor(RideTracker.class).newInstance(this.tracker);
		} catch (Throwable e) {
			// Reflection failures reach the caller as thrown, so a missing constructor surfaces as
			// NoSuchMethodException.
			throw rethrow(e);
		}
	}

	// Rethrows the reflection failure unchanged, without declaring or wrapping it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	public RideViewModelFactory(RideTracker tracker) {
		super();
		this.tracker = tracker;
	}
}
