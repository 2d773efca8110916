/*
 * Shows the selected bike and its theft case, and files police reports for that case. attach
 * registers the presenter as a store subscriber through TheftStateMapper, so newState receives
 * only the theft-case slice and only when it changes. detach unsubscribes before the base detach.
 * newState ignores loading states, passes errors to the view, and shows and caches a loaded case
 * that reportToPolice later uses.
 */
package com.privalio.bike.presenter;

import com.privalio.base.MvpPresenter;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.TheftCase;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.actions.PoliceReportAction;
import com.privalio.state2.TheftCaseState;
import com.privalio.view.TheftCaseView;

import kotlin.jvm.internal.Intrinsics;

import org.rekotlin.StoreSubscriber;

public final class TheftCasePresenter extends MvpPresenter<TheftCaseView> implements StoreSubscriber<TheftCaseState> {
    /**
     * Last loaded case; while it is null, reportToPolice dispatches nothing.
     */
    private TheftCase theftCase;

    private final void subscribeToState() {
        AppStore.getAppStore().subscribe(this, TheftStateMapper.INSTANCE);
    }

    @Override
    protected void onViewAttached() {
        Bike bike = ((AppState) AppStore.getAppStore().getState()).getBikeState().getSelected();
        if (bike != null) {
            TheftCaseView theftCaseView = this.view;
            if (theftCaseView != null) {
                theftCaseView.showBike(bike);
            }
        }
    }

    @Override
    public void newState(TheftCaseState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        if (state.getLoading()) {
            return;
        }
        Throwable error = state.getError();
        TheftCaseView theftCaseView;
        // An error wins over a loaded case carried in the same state.
        if (error != null) {
            theftCaseView = this.view;
            if (theftCaseView != null) {
                theftCaseView.onError(error);
            }
        } else if (state.getLoaded()) {
            TheftCase loadedCase = state.getTheftCase();
            if (loadedCase != null) {
                theftCaseView = this.view;
                if (theftCaseView != null) {
                    theftCaseView.showTheftCase(loadedCase);
                }
                // Cached even when no view is attached, so a report can still be filed for it.
                this.theftCase = loadedCase;
            }
        }
    }

    public void attach(TheftCaseView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.attachView(view);
        // Subscribing after attachView means the first state delivered already finds the view set.
        subscribeToState();
    }

    @Override
    public void detach() {
        // Unsubscribing first stops store updates before the base class detaches the view.
        AppStore.getAppStore().unsubscribe(this);
        super.detach();
    }

    public final void reportToPolice(String policeId) {
        Intrinsics.checkNotNullParameter(policeId, "policeId");
        TheftCase bikeCase = this.theftCase;
        if (bikeCase != null) {
            AppStore.getAppStore().dispatch(new PoliceReportAction(bikeCase.getId(), policeId));
        }
    }
}
