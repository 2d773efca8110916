/*
 * ViewModel that holds a CompositeDisposable, disposed when the model is cleared, and sends a
 * patched bike to the app store.
 */
package com.privalio.base;

import androidx.lifecycle.ViewModel;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.store.AppStore;
import com.privalio.actions.BikeRemovedEvent;

import io.reactivex.disposables.CompositeDisposable;

public class BikeViewModel extends ViewModel {

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCleared() {
        super.onCleared();
        // dispose, unlike clear, also disposes anything added to the set afterwards.
        disposables.dispose();
    }

    public final CompositeDisposable getDisposables() {
        return this.disposables;
    }

    public final void updateBike(Bike patchedBike) {
        AppStore.getAppStore().dispatch(new BikeRemovedEvent(patchedBike));
    }
}
