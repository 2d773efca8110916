/*
 * Drives a driving behaviour screen from the store's weekly report slice. attach registers the
 * view and subscribes through DrivingStateSelector. requestReport dispatches a date range event
 * for the bike, and the resulting slice comes back through newState. Once a state is loaded, four
 * report models are cached and pushed to the view. Because onViewAttached replays that cache, a
 * view attached again later gets the reports without a new request. Errors go to the view instead
 * of reports, and loading states are ignored.
 */
package com.privalio.statistics.presenter;

import com.privalio.base.MvpPresenter;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.ctkit.sdk.data.CTDrivingBehaviourReportModel;
import com.privalio.store.AppStore;
import com.privalio.actions.DateRangeEvent;
import com.privalio.state2.WeeklyReportState;
import com.privalio.statistics.listener.DrivingBehaviourCallback;

import java.util.Date;

import org.rekotlin.StoreSubscriber;

public final class DrivingBehaviourPresenter extends MvpPresenter<DrivingBehaviourCallback> implements StoreSubscriber<WeeklyReportState> {

    /**
     * Both are read once, when the presenter is built, and are never reassigned here.
     * requestReport does nothing while bike is null.
     */
    private Bike bike = AppStore.getAppStore().getState().getBikeState().getBike();
    private BikeFeatures bikeFeatures = AppStore.getAppStore().getState().getBikeFeaturesState().getBikeFeatures();

    /**
     * Filled only in newState: reportDay from the average report, reportWeek from the user report,
     * reportMonth from the average daily report, and reportYear from the user daily report.
     */
    private CTDrivingBehaviourReportModel reportDay;
    private CTDrivingBehaviourReportModel reportWeek;
    private CTDrivingBehaviourReportModel reportMonth;
    private CTDrivingBehaviourReportModel reportYear;

    @Override
    protected void onViewAttached() {
        // Pushes only when all four reports are cached and a view is attached. Before the first
        // loaded state, nothing happens.
        CTDrivingBehaviourReportModel reportDay = this.reportDay;
        if (reportDay != null) {
            CTDrivingBehaviourReportModel reportWeek = this.reportWeek;
            if(reportWeek != null){
                CTDrivingBehaviourReportModel reportMonth = this.reportMonth;
                if(reportMonth != null){
                    CTDrivingBehaviourReportModel reportYear = this.reportYear;
                    if(reportYear != null){
                        if(this.view != null){
                            this.view.onReportsLoaded(reportDay,
                                    reportWeek,
                                    reportMonth,
                                    reportYear);
                        }
                    }
                }
            }

        }
    }

    private void subscribe() {
        AppStore.getAppStore().subscribe(this, DrivingStateSelector.INSTANCE);
    }

    /**
     * With no bike, nothing is dispatched. The result arrives later through newState, not as a
     * return value.
     */
    public final void requestReport(Date from, Date till){
        Bike bike = this.bike;
        if (bike != null) {
            AppStore.getAppStore().dispatch(new DateRangeEvent(bike.getId(), from, till));
        }
    }

    @Override
    public void detach() {
        // Unsubscribes before the base detach, so the store stops calling newState for this
        // presenter first.
        AppStore.getAppStore().unsubscribe(this);
        super.detach();
    }

    public void attach(DrivingBehaviourCallback view) {
        // The view is attached before subscribing. Subscribing may deliver the current state at
        // once, and newState reports to the view.
        super.attachView(view);
        subscribe();
    }

    @Override
    public void newState(WeeklyReportState state) {
        // Loading states are skipped entirely, and an error is reported ahead of any loaded data
        // in the same state.
        if(state.getLoading())return;
        Throwable error = state.getError();
        if(error != null){
            if(this.view != null)this.view.onError(error);
            return;
        }
        if(state.getLoaded()){
            this.reportDay = state.getAverageReport();
            this.reportWeek = state.getUserReport();
            this.reportMonth = state.getAverageDailyReport();
            this.reportYear = state.getUserDailyReport();
            // Reuses the replay path, so the fresh reports reach the view only if one is attached.
            onViewAttached();
        }
    }

    public final Bike getBike() {
        return this.bike;
    }

    public final BikeFeatures getBikeFeatures() {
        return this.bikeFeatures;
    }
}
