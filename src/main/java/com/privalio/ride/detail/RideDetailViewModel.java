/*
 * Publishes one ride, chosen by id, through a LiveData that the screen observes via getRide.
 * loadRide scans the rides list in the shared app store first. Only when no id matches does it
 * subscribe to a repository fetch, run on the io scheduler and delivered on the main thread. That
 * subscription is added to the disposables collection inherited from BikeViewModel.
 */
package com.privalio.ride.detail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.privalio.base.BikeViewModel;
import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.bike.service.RideRepository;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import timber.log.Timber;

public final class RideDetailViewModel extends BikeViewModel {
	private final MutableLiveData<Ride> ride = new MutableLiveData<>();

	public final void loadRide(int rideId) {
		// Use the ride already held in the app state if present, otherwise fetch it.
		Iterator<Ride> iterator = ((AppState) AppStore.getAppStore().getState()).getRidesListState().getRides().iterator();
		// Stays null when no listed ride has this id, which selects the network path; if ids
		// repeat, the first match wins.
		Ride localRide = null;

		while (iterator.hasNext()) {
			Ride it = iterator.next();
			if (it.getId() == rideId) {
				localRide = it;
				break;
			}
		}

		if (localRide == null) {
			Disposable disposable = new RideRepository().fetchRide(rideId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Ride>() {
				@Override
				public final void accept(Ride result) {
					// A failed fetch never reaches here and goes to the logger instead, so the
					// LiveData keeps whatever value it held before.
					ride.postValue(result);
				}
			}, RideDetailViewModel.RideDetailErrorLogger.INSTANCE);
			if (disposable != null) {
				this.getDisposables().add(disposable);
			}
		} else {
			this.ride.postValue(localRide);
		}

	}

	public final LiveData<Ride> getRide() {
		return this.ride;
	}

	static final class RideDetailErrorLogger<T> implements Consumer<Throwable> {
		public static final RideDetailErrorLogger INSTANCE = new RideDetailErrorLogger<>();

		@Override
		public final void accept(Throwable it) {
			Timber.e(it);
		}

	}
}
