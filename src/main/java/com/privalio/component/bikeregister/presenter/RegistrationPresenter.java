/*
 * Presenter that resolves a frame number to a bike. It optionally loads the bike type, then loads
 * all bikes from BikeRepository. It either hands back the one with the same frame number or
 * registers a new bike. Every request runs on the io scheduler, delivers on the main thread and
 * joins the shared disposables. Every failure goes through showError, and successful registration
 * and saveBike also dispatch AppStore events.
 */
package com.privalio.component.bikeregister.presenter;

import com.privalio.actions.BikeLoadedEvent;
import com.privalio.actions.ReloadBikesEvent;
import com.privalio.base.MvpPresenter;
import com.privalio.bike.service.BikeRepository;
import com.privalio.bike.service.BikeTypeRepository;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeType;
import com.privalio.registration.errors.ApiErrorMapper;
import com.privalio.registration.errors.TranslatableApiError;
import com.privalio.registration.view.BikeListView;
import com.privalio.store.AppStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Frame-number-only registration: a bike of the user that already has the frame number is
 * continued with (updateBike), otherwise the bike is registered with the frame number as
 * activation code (POST bike, addBike); saveBike stores later changes (PATCH bike/{id}).
 */
public final class RegistrationPresenter extends MvpPresenter<BikeListView> {

    @Override
    protected void onViewAttached() {
    }

    public final void checkFrameNumber(Integer bikeTypeId, String partialImei, String frameNumber) {
        // A null, empty or whitespace-only frame number fetches nothing and only shows the list.
        if (frameNumber == null || frameNumber.trim().isEmpty()) {
            if (view != null) {
                view.showList();
            }
            return;
        }
        // Without a type id the type fetch is skipped, and the search goes on with a null type.
        if (bikeTypeId == null) {
            findOrRegister(null, partialImei, frameNumber);
            return;
        }
        disposables.add(new BikeTypeRepository().fetchBikeType(bikeTypeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(type -> findOrRegister(type, partialImei, frameNumber), this::showError));
    }

    private void findOrRegister(BikeType type, String partialImei, String frameNumber) {
        disposables.add(new BikeRepository().fetchAllBikes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bikes -> {
                    for (Bike bike : bikes) {
                        // Compares the frame number exactly as passed in, untrimmed and
                        // case-sensitive, and a bike with a null frame number simply does not
                        // match. The first match returns from the lambda, so register is not
                        // reached.
                        if (frameNumber.equals(bike.getFrameNumber())) {
                            if (view != null) {
                                view.updateBike(bike, type);
                            }
                            return;
                        }
                    }
                    register(type, partialImei, frameNumber);
                }, this::showError));
    }

    private void register(BikeType type, String partialImei, String frameNumber) {
        // Example: a type named "City" gives the name City, while a null type or a type without a
        // name uses the frame number itself.
        String name = type != null && type.getName() != null ? type.getName() : frameNumber;
        BikeRepository repository = new BikeRepository();
        // Any non-null partialImei, even an empty one, selects the IMEI variant.
        disposables.add((partialImei != null ? repository.registerBikeWithImei(name, partialImei, frameNumber)
                : repository.registerBike(name, frameNumber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bike -> {
                    // Both events are dispatched even when no view is attached, so the store
                    // learns of the new bike either way.
                    AppStore.getAppStore().dispatch(new ReloadBikesEvent());
                    AppStore.getAppStore().dispatch(new BikeLoadedEvent(bike));
                    if (view != null) {
                        view.addBike(bike, type);
                    }
                }, this::showError));
    }

    public final void saveBike(Bike bike) {
        disposables.add(new BikeRepository().updateBike(bike)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updated -> AppStore.getAppStore().dispatch(new BikeLoadedEvent(updated)), this::showError));
    }

    private void showError(Throwable error) {
        // With no view attached, the error is dropped without being mapped.
        if (view == null) {
            return;
        }
        Throwable apiError = ApiErrorMapper.toApiError(error);
        if (apiError instanceof TranslatableApiError) {
            view.showListBikeCard((TranslatableApiError) apiError);
        } else {
            view.showEmptyMessage();
        }
    }
}
