/*
 * Presenter for registering a bike by IMEI. fetchBikeType caches the bike type, and submitImei
 * later hands it to the view next to the registered bike, so the type is only shown if the fetch
 * finished first. The given name is passed through unchanged, and the third registration argument
 * is always null. Results are dispatched to the store before the view is told, and every callback
 * checks for a detached view.
 */
package com.privalio.registration.presenter;

import com.privalio.actions.BikeLoadedEvent;
import com.privalio.actions.ReloadBikesEvent;
import com.privalio.base.MvpPresenter;
import com.privalio.bike.service.BikeRepository;
import com.privalio.bike.service.BikeTypeRepository;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeType;
import com.privalio.registration.errors.ApiErrorMapper;
import com.privalio.registration.errors.TranslatableApiError;
import com.privalio.registration.view.BikeView;
import com.privalio.store.AppStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Registers a bike with the scanned IMEI (POST bike) and hands the registered bike and its type
 * back to the view; saveBike stores later changes (PATCH bike/{id}).
 */
public final class EnterBikeImeiPresenter extends MvpPresenter<BikeView> {
    /**
     * Null until fetchBikeType succeeds; a failed fetch leaves any earlier type in place.
     */
    private BikeType bikeType;

    @Override
    protected void onViewAttached() {
    }

    public final void fetchBikeType(int bikeTypeId) {
        disposables.add(new BikeTypeRepository().fetchBikeType(bikeTypeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(type -> this.bikeType = type, error -> {
                    // A failed type fetch offers the view a retry.
                    if (view != null) {
                        view.showRetry();
                    }
                }));
    }

    public final void submitImei(String imei, String name) {
        disposables.add(new BikeRepository().registerBikeWithImei(name, imei, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bike -> {
                    // The bike list is reloaded and the new bike is made current in the store even
                    // when the view has gone.
                    AppStore.getAppStore().dispatch(new ReloadBikesEvent());
                    AppStore.getAppStore().dispatch(new BikeLoadedEvent(bike));
                    if (view != null) {
                        view.showBikeType(bike, bikeType);
                    }
                }, error -> {
                    if (view != null) {
                        // Translatable errors go onto the bike card. Any other error only stops
                        // the loading indicator and shows no message.
                        Throwable apiError = ApiErrorMapper.toApiError(error);
                        if (apiError instanceof TranslatableApiError) {
                            view.showBikeCard((TranslatableApiError) apiError);
                        } else {
                            view.hideLoading();
                        }
                    }
                }));
    }

    public final void saveBike(Bike bike) {
        // Success only updates the store and the view hears nothing. A failure shows the retry
        // state rather than an error message.
        disposables.add(new BikeRepository().updateBike(bike)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updated -> AppStore.getAppStore().dispatch(new BikeLoadedEvent(updated)),
                        error -> {
                            if (view != null) {
                                view.showRetry();
                            }
                        }));
    }
}
