/*
 * Builds view models by reflection, handing the RideTracker given at construction to the requested
 * class's public constructor that takes a single RideTracker.
 */
package com.privalio.ride.detail;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.privalio.ride.tracking.RideTracker;

public final class RideDetailViewModelFactory implements ViewModelProvider.Factory {
	private final RideTracker tracker;

	@Override
	public <T extends ViewModel> T create(Class<T> modelClass) {
		try {
			return modelClass.getConstructor(RideTracker.class).newInstance(this.tracker);
		} catch (Throwable e) {
			// Reflection failures propagate as thrown, so an exception raised inside the
			// constructor arrives wrapped in InvocationTargetException.
			throw rethrow(e);
		}
	}

	// Rethrows the reflection failure unchanged, without declaring or wrapping it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	public RideDetailViewModelFactory(RideTracker tracker) {
		super();
		this.tracker = tracker;
	}
}
