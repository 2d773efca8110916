/*
 * Presenter for registering a bike by activation code. It keeps the loaded bike type between
 * calls, so loadBikeType must finish before submitActivationCode for the type's name and details
 * to be used. Requests run on the io scheduler and report on the main thread, and every
 * subscription goes into the disposables inherited from MvpPresenter. A successful registration is
 * announced to the whole app through the store before the view is told, and each callback first
 * checks that a view is still attached.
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
import com.privalio.registration.view.DismissView;
import com.privalio.registration.view.RegistrationView;
import com.privalio.store.AppStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Booklet registration: loads the bike type, registers the bike with the entered activation code
 * (POST bike) and hands the new bike and its type back to the view; saveBike stores later changes
 * (PATCH bike/{id}).
 */
public final class BikeRegistrationPresenter extends MvpPresenter<RegistrationView> {
    /**
     * Set only by a successful loadBikeType. If it stays null, both the bike name and the details
     * view work without it.
     */
    private BikeType bikeType;

    @Override
    protected void onViewAttached() {
    }

    public final void loadBikeType(int bikeTypeId) {
        disposables.add(new BikeTypeRepository().fetchBikeType(bikeTypeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(type -> this.bikeType = type, error -> {
                    // A failed type load sends the view to the unregistered state.
                    if (view != null) {
                        view.showUnregistered();
                    }
                }));
    }

    public final void submitActivationCode(int bikeTypeId, String activationCode) {
        // The bike is named after its type; without a loaded type the code stands in as the name.
        String name = bikeType != null && bikeType.getName() != null ? bikeType.getName() : activationCode;
        disposables.add(new BikeRepository().registerBike(name, activationCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bike -> {
                    // ReloadBikesEvent refreshes the bike list, then BikeLoadedEvent hands the new
                    // bike to the store. Both happen even when the view is already detached.
                    AppStore.getAppStore().dispatch(new ReloadBikesEvent());
                    AppStore.getAppStore().dispatch(new BikeLoadedEvent(bike));
                    if (view != null) {
                        // bikeType may still be null here if the type was never loaded.
                        view.showBikeDetails(bike, bikeType);
                    }
                }, this::showError));
    }

    public final void saveBike(Bike bike) {
        // An updated bike is only pushed to the store and the view hears nothing of success. A
        // failure goes through the same showError as registration.
        disposables.add(new BikeRepository().updateBike(bike)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updated -> AppStore.getAppStore().dispatch(new BikeLoadedEvent(updated)), this::showError));
    }

    private void showError(Throwable error) {
        if (view == null) {
            return;
        }
        // The mapped error decides the branch. A TranslatableApiError shows its message on the
        // bike card; any other error shows the unregistered state.
        Throwable apiError = ApiErrorMapper.toApiError(error);
        if (apiError instanceof TranslatableApiError) {
            view.showBikeCard((TranslatableApiError) apiError);
            // A rejected code offers the helpdesk.
            if (view instanceof DismissView) {
                ((DismissView) view).dismiss();
            }
        } else {
            view.showUnregistered();
        }
    }
}
