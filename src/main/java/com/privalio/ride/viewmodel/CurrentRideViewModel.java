/*
 * Subscribes once, from the constructor, to the tracker's ride subject and copies each emitted
 * ride into rideData. Any stream error goes to the logger, and that error ends the subscription,
 * so no later rides arrive. Observers read the data only through getRide, and onCleared disposes
 * the single held subscription.
 */
package com.privalio.ride.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.ride.tracking.RideTracker;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Exposes the tracker's current ride as LiveData, updated on the main thread until the view
 * model is cleared.
 */
public final class CurrentRideViewModel extends ViewModel {
	private MutableLiveData<Ride> rideData;
	private final RideTracker repository;
	/**
	 * Null until subscribeToRide succeeds and null again after onCleared; with a null tracker it
	 * never gets set.
	 */
	private Disposable rideDisposable;

	public CurrentRideViewModel(RideTracker repository) {
		super();
		this.repository = repository;
		this.rideData = new MutableLiveData<>();
		this.subscribeToRide();
	}

	private final void subscribeToRide() {
		RideTracker tracker = this.repository;
		if (tracker != null) {
			Observable<Ride> rides = tracker.getRideSubject();
			if (rides != null) {
				rides = rides.subscribeOn(Schedulers.io());
				if (rides != null) {
					rides = rides.observeOn(AndroidSchedulers.mainThread());
					if (rides != null) {
						Disposable disposable = rides.subscribe(new Consumer<Ride>() {
							@Override
							public final void accept(Ride it) {
								rideData.postValue(it);
							}
						}, CurrentRideViewModel.RideLoadErrorLogger.INSTANCE);
						if (disposable != null) {
							// The subscription is held by this view model and disposed when the
							// view model is cleared.
							rideDisposable = disposable;
						}
					}
				}
			}
		}

	}

	public final LiveData<Ride> getRide() {
		return this.rideData;
	}

	@Override
	protected void onCleared() {
		// The null check makes a repeated onCleared, or a clear when no subscription was made, do
		// nothing.
		if (rideDisposable != null) {
			rideDisposable.dispose();
			rideDisposable = null;
		}
		super.onCleared();
	}

	public CurrentRideViewModel() {
		// Delegates with a null tracker, so subscribeToRide does nothing and getRide never emits a
		// value.
		this(null);
	}

	static final class RideLoadErrorLogger<T> implements Consumer<Throwable> {
		public static final RideLoadErrorLogger INSTANCE = new RideLoadErrorLogger<>();

		@Override
		public final void accept(Throwable it) {
			Timber.e(it);
		}

	}
}
