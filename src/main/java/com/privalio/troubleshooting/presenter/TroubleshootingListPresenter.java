/*
 * Supplies the troubleshooting list screen with data on demand rather than by subscription.
 * Dealers come from the store's current dealer list state, and pages for an item source come from
 * the checker. Attaching a view starts nothing because onViewAttached is empty.
 */
package com.privalio.troubleshooting.presenter;

import com.privalio.base.MvpPresenter;
import com.privalio.component.troubleshooting.service.model.TroubleShootingPage;
import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.troubleshooting.check.TroubleshootingChecker;
import com.privalio.troubleshooting.model.type.ItemSource;
import com.privalio.troubleshooting.view.DealerListView;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;

import java.util.ArrayList;

public final class TroubleshootingListPresenter extends MvpPresenter<DealerListView> {
    private final TroubleshootingChecker troubleshootingService;

    @Override // com.privalio.base.MvpPresenter
    protected void onViewAttached() {
    }

    public TroubleshootingListPresenter(TroubleshootingChecker troubleshootingService) {
        this.troubleshootingService = troubleshootingService;
    }

    /**
     * Reads a fresh snapshot on each call; later store changes are not pushed to the view.
     */
    public final ArrayList<Dealer> getDealers() {
        return ((AppState) AppStore.getAppStore().getState()).getDealerListState().getDealers();
    }

    public final ArrayList<TroubleShootingPage> getItemsByType(ItemSource type) {
        return this.troubleshootingService.getPagesFor(type);
    }
}
