/*
 * Drives the geofence editor: it looks up one geofence by id in the store's geofence list, shows
 * it to the attached view, and turns fetch, create, patch and delete requests into store
 * dispatches. Each request method records its kind in pendingAction before dispatching. newState
 * then waits for a list state that is loaded or carries an error, reports the outcome for that
 * kind to the view, and clears pendingAction. attachView starts the store subscription that
 * delivers those states, and detach ends it.
 */
package com.privalio.geofence.presenter;

import com.privalio.base.MvpPresenter;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.ctkit.sdk.data.LatLong;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.actions.CountAction;
import com.privalio.actions.GeofenceDeletedEvent;
import com.privalio.actions.GeofenceEditEvent;
import com.privalio.actions.LimitEvent;
import com.privalio.state2.GeofenceListState;
import com.privalio.geofence.view.GeofenceEditView;
import com.mapbox.mapboxsdk.geometry.LatLng;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.rekotlin.Store;
import org.rekotlin.StoreSubscriber;

public final class GeofenceEditPresenter extends MvpPresenter<GeofenceEditView> implements StoreSubscriber<GeofenceListState> {
    /**
     * Id of the geofence being edited, fixed for the presenter's life and used to find the
     * geofence again in every list the store delivers.
     */
    private final int geofenceId;

    /**
     * Cached geofence from the store's list; null when no entry has geofenceId, which makes
     * updateGeofence do nothing and onViewAttached show nothing.
     */
    private Geofence geofence;
    /**
     * Bike id captured once at construction; createGeofence does nothing while it is null.
     */
    private Integer bikeId;
    // Request awaiting the next state update: "FETCH", "PATCH", "CREATE" or "DELETE"
    private String pendingAction;

    public GeofenceEditPresenter(final int id) {
        this.geofenceId = id;
        // Reads the current state straight away, so an already loaded list gives the editor its
        // geofence before any request; a later FETCH replaces it.
        this.geofence = AppStore.getAppStore().getState().getGeofenceListState().getGeofences().stream().filter(geofence1 -> geofence1.getId() == geofenceId).findFirst().orElse(null);
        Bike bike = AppStore.getAppStore().getState().getBikeState().getBike();
        this.bikeId = bike != null ? bike.getId() : null;
        // The empty string matches no case in newState, so states that arrive before any request
        // change nothing.
        this.pendingAction = "";
    }

    private void subscribe() {
        // The selector narrows updates to the geofence list state and drops any equal to the
        // previous one, so newState sees only changes.
        AppStore.getAppStore().subscribe(this, GeofenceEditStateSelector.INSTANCE);
    }

    @Override
    public void detach() {
        // Unsubscribes before the base detach so store updates stop reaching this presenter.
        AppStore.getAppStore().unsubscribe(this);
        super.detach();
    }

    @Override
    protected void onViewAttached() {
        // Both checks are needed: the view may not be attached, and the geofence may be missing
        // from the list.
        if(geofence != null && view != null) {
            view.showGeofenceDetails(geofence);
        }
    }

    public final void deleteGeofence() {
        pendingAction = "DELETE";
        // The action carries only the id; the outcome is reported by newState(state) under "DELETE".
        AppStore.getAppStore().dispatch(new CountAction(geofenceId));
    }

    public final void fetchGeofences() {
        // pendingAction is set even when no bike exists; then nothing is dispatched and it stays
        // FETCH until some loaded or failed state arrives.
        pendingAction = "FETCH";
        Bike bike = AppStore.getAppStore().getState().getBikeState().getBike();
        if(bike != null) {
            AppStore.getAppStore().dispatch(new LimitEvent(bike.getId()));
        }
    }

    @Override
    public void newState(GeofenceListState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Intermediate states, neither loaded nor failed, are skipped and pendingAction is kept,
        // so the outcome is handled once the load finishes.
        if(state.isLoaded() || state.getError() != null) {
            switch(pendingAction) {
                case "DELETE":
                    if(view != null) {
                        view.onGeofenceDeleted();
                    }
                    break;
                case "CREATE":
                    // An error or an empty list counts as failure; for example, an error state
                    // that still holds three geofences calls onRequestFailed.
                    if(view != null && (state.getError() != null || state.getGeofences().isEmpty())) {
                        view.onRequestFailed();
                    } else if(view != null) {
                        // Reports the id of the last geofence in the list as the new one.
                        view.onGeofenceCreated(CollectionsKt.last(state.getGeofences()).getId());
                    }
                    break;
                case "FETCH":
                    // Re-reads the geofence from the fresh list; if it is gone, geofence becomes
                    // null and onViewAttached shows nothing.
                    this.geofence = state.getGeofences().stream().filter(geofence1 -> geofence1.getId() == geofenceId).findFirst()
                    .orElse(null);
                    onViewAttached();
                    break;
                case "PATCH":
                    if(view != null) {
                        view.onGeofencePatched();
                    }
                    break;
            }
            // Cleared after every finished state, so each request is reported at most once.
            this.pendingAction = "";
        }
    }

    public void attachView(GeofenceEditView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.attachView(view);
        // Subscribes only after the view has been attached through the base class; detach ends the
        // subscription.
        this.subscribe();
    }

    public final void updateGeofence(String name, LatLng latLng, int radius) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        // Edits the cached geofence in place, so onViewAttached shows the new name, radius and
        // center even before the store answers.
        if(geofence != null) {
            geofence.setRadius(radius);
            geofence.setName(name);
            // Converts the map library's LatLng into the SDK's LatLong by creating one at zero and
            // copying the latitude and longitude in.
            LatLong ll = new LatLong(0.0, 0.0);
            ll.setLat(latLng.getLatitude());
            ll.setLon(latLng.getLongitude());
            geofence.setCenter(ll);
        }
        Geofence geofence = this.geofence;
        // With no geofence found, nothing is dispatched and pendingAction is left as it was.
        if(geofence != null) {
            pendingAction = "PATCH";
            AppStore.getAppStore().dispatch(new GeofenceDeletedEvent(geofence));
        }
    }

    public final void createGeofence(String name, LatLng latLng, int radius) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        Number bikeIdValue = bikeId;
        // Without a bike id the call does nothing and pendingAction is left as it was.
        if(bikeIdValue != null) {
            int intValue = bikeIdValue.intValue();
            pendingAction = "CREATE";
            Store<AppState> store = AppStore.getAppStore();
            // The other constructor fields stay zero or null; only name, radius and center are
            // set, and newState later reports the last list entry's id as the created one.
            Geofence geofence = new Geofence(0, 0, null, null, 0, null, null);
            geofence.setName(name);
            geofence.setRadius(radius);
            LatLong ll = new LatLong(0.0, 0.0);
            ll.setLat(latLng.getLatitude());
            ll.setLon(latLng.getLongitude());
            geofence.setCenter(ll);
            store.dispatch(new GeofenceEditEvent(intValue, geofence));
        }
    }
}
