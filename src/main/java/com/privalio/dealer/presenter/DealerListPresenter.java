/*
 * Gathers dealers page by page for a DealerListView. On each loaded DealerListState it keeps the
 * non-fixed dealers, appends those not already held, and asks for the next page until
 * allDealersLoaded, then shows the bike and the whole list. The page counter and the dealer list
 * live in fields across states; attachView subscribes through DealerListStateSelector and detach
 * unsubscribes.
 */
package com.privalio.dealer.presenter;

import com.privalio.base.MvpPresenter;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.ctkit.sdk.data.pagination.CTMeta;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.actions.CountEvent;
import com.privalio.state2.DealerListState;
import com.privalio.dealer.view.DealerListView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.rekotlin.StoreSubscriber;

public final class DealerListPresenter extends MvpPresenter<DealerListView> implements StoreSubscriber<DealerListState> {
    /**
     * The page number of the last state that carried meta; it starts at 0, so the first
     * loadNextPage asks for page 1.
     */
    private int page;
    /**
     * Dealers gathered across all pages; nothing in this class removes entries, so the list grows
     * over repeated loads.
     */
    private ArrayList<Dealer> dealers = new ArrayList<>();

    private final void subscribe() {
        AppStore.getAppStore().subscribe(this, DealerListStateSelector.INSTANCE);
    }

    @Override
    public void detach() {
        super.detach();
        AppStore.getAppStore().unsubscribe(this);
    }

    @Override
    protected void onViewAttached() {
        // Unlike BikeDealerPresenter, this reads the selected bike from the store on every redraw.
        Bike bike = ((AppState)(AppStore.getAppStore().getState())).getBikeState().getSelected();
        if (bike != null) {
            DealerListView view = this.view;
            if (view != null) {
                view.showBike(bike);
            }
        }

        DealerListView view = this.view;
        if (view != null) {
            view.showDealers(this.dealers);
        }
    }

    public final void loadNextPage() {
        // For example, after page 2 has loaded, this dispatches CountEvent(3).
        AppStore.getAppStore().dispatch(new CountEvent(this.page + 1));
    }

    @Override
    public void newState(DealerListState newState) {
        Intrinsics.checkNotNullParameter(newState, "state");
        if (!newState.getLoading()) {
            Throwable error = newState.getError();
            if (error != null) {
                DealerListView view = this.view;
                if (view != null) {
                    view.onError(error);
                }
            } else {
                if (newState.getLoaded()) {
                    CTMeta meta = newState.getMeta();
                    if (meta != null) {
                        // page changes only when meta is present; otherwise it keeps its earlier
                        // value, and loadNextPage asks for the same next number.
                        this.page = newState.getPageNo();
                        meta.getTotalRecords();
                    }

                    Iterable loadedDealers = newState.getDealers();
                    ArrayList destination = new ArrayList<>();

                    // Keep only dealers that are not marked as fixed
                    for (Object element : loadedDealers) {
                        // Comparing with Boolean.FALSE keeps only an explicit false, so a dealer
                        // whose isFixed is null is left out too.
                        if (Intrinsics.areEqual(((Dealer) element).isFixed(), Boolean.FALSE)) {
                            destination.add(element);
                        }
                    }
                    for (Dealer dealer : (ArrayList<Dealer>) destination) {
                        // contains relies on Dealer equality, so a dealer returned on two pages is
                        // added once; each check scans the whole list.
                        if (!dealers.contains(dealer)) {
                            dealers.add(dealer);
                        }
                    }

                    // The view is redrawn only after the last page, so the pages in between do not
                    // flicker the list.
                    if (newState.getAllDealersLoaded()) {
                        this.onViewAttached();
                    } else {
                        this.loadNextPage();
                    }
                }

            }
        }
    }

    public void attachView(DealerListView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.attachView(view);
        // Subscribing after super.attachView means any state delivered on subscribing finds the
        // view already set.
        this.subscribe();
    }
}
