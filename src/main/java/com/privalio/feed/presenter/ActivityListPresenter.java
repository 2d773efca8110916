/*
 * Presents the paged activity list by reading the store's activity center state and passing its
 * activities, plus the total record count, to the view. currentPage and totalCount persist between
 * calls: onViewAttached seeds them from the current state, newState updates them as loaded pages
 * arrive, and loadNextPage requests the page after currentPage. attachAndSubscribe starts state
 * updates and detach ends them.
 */
package com.privalio.feed.presenter;

import com.privalio.base.MvpPresenter;
import com.privalio.ctkit.sdk.data.pagination.CTMeta;
import com.privalio.feed.view.ActivityView;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.actions.MessageEvent;
import com.privalio.actions.PageRequest;
import com.privalio.state2.ActivityCenterState;

import kotlin.jvm.internal.Intrinsics;

import org.rekotlin.StoreSubscriber;

public final class ActivityListPresenter extends MvpPresenter<ActivityView> implements StoreSubscriber<ActivityCenterState> {

    /**
     * Starts at 1 and advances only when a loaded state carries a different page number, so
     * calling loadNextPage twice before a response requests the same page twice.
     */
    private int currentPage = 1;
    private int totalCount;

    private void subscribeToState() {
        AppStore.getAppStore().subscribe(this, ActivityStateSelector.INSTANCE);
    }

    @Override
    public void detach() {
        super.detach();
        AppStore.getAppStore().unsubscribe(this);
    }

    @Override
    protected void onViewAttached() {
        ActivityCenterState activityCenterState = ((AppState) AppStore.getAppStore().getState()).getActivityCenterState();
        CTMeta meta = activityCenterState.getMeta();
        if (meta != null) {
            currentPage = activityCenterState.getPageNo();
            totalCount = meta.getTotalRecords();
        }

        ActivityView view = this.view;
        if (view != null) {
            view.showActivities(activityCenterState.getActivityCenters(), totalCount);
        }
    }

    public final void deleteNotification(String notificationId) {
        Intrinsics.checkNotNullParameter(notificationId, "notificationId");
        AppStore.getAppStore().dispatch(new MessageEvent(notificationId));
    }

    public final void loadNextPage() {
        AppStore.getAppStore().dispatch(new PageRequest(currentPage + 1));
    }

    @Override
    public void newState(ActivityCenterState activityCenterState) {
        Intrinsics.checkNotNullParameter(activityCenterState, "state");
        if (activityCenterState.isLoading()) {
            return;
        }

        Throwable error = activityCenterState.getError();
        if (error != null) {
            ActivityView view = this.view;
            if (view != null) {
                view.onError(error);
            }
            return;
        }

        // With currentPage 1, a loaded state for page 2 sets currentPage to 2, takes the total
        // from its meta and shows the list; a loaded state without meta shows the list with the
        // previous total.
        if (activityCenterState.isLoaded()) {
            CTMeta meta = activityCenterState.getMeta();
            if (meta != null) {
                // The page already shown is not delivered again.
                if (currentPage == activityCenterState.getPageNo()) {
                    return;
                }
                currentPage = activityCenterState.getPageNo();
                totalCount = meta.getTotalRecords();
            }

            ActivityView view = this.view;
            if (view != null) {
                view.showActivities(activityCenterState.getActivityCenters(), totalCount);
            }
        }
    }

    /**
     * The view is attached before subscribing, so states delivered during subscription can reach
     * it.
     */
    public void attachAndSubscribe(ActivityView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.attachView(view);
        subscribeToState();
    }
}
