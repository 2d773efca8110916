/*
 * Presents battery statistics for the bike selected in the app store. attachView subscribes the
 * presenter through BatterySelector, so newState receives each distinct BikeBatteryState. Loaded
 * states are copied into fields and pushed to the view by onViewAttached, which also replays them
 * whenever a view is attached. loadStatistics dispatches a date range for the selected bike
 * followed by a TabEvent, and any data the reducers load arrives back through newState. detach
 * unsubscribes before the base class detaches the view.
 */
package com.privalio.bike.presenter;

import com.privalio.base.MvpPresenter;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.CTBatteryStatisticsModel;
import com.privalio.ctkit.sdk.data.CTCurrentBatteryStateModel;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.actions.BatteryLevelAction;
import com.privalio.actions.DateTimeRangeEvent;
import com.privalio.actions.TabEvent;
import com.privalio.state2.BikeBatteryState;
import com.privalio.view.BatteryView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;
import org.rekotlin.Store;
import org.rekotlin.StoreSubscriber;

public final class BatteryStatisticsPresenter extends MvpPresenter<BatteryView> implements StoreSubscriber<BikeBatteryState> {

    /**
     * When this is non-null, attachView dispatches a BatteryLevelAction with this id.
     */
    private Integer bikeId;
    /**
     * The last loaded values are cached here so onViewAttached can redraw a newly attached view;
     * they stay null until a loaded state arrives.
     */
    private List<CTBatteryStatisticsModel> statistics;
    private CTCurrentBatteryStateModel currentState;
    /**
     * These three are filled from the loaded state's biking, charging and idle values, in that
     * order, and are 0 until then. onViewAttached passes them to showBatteryLevel, showTemperature
     * and showChargeCycles.
     */
    private int chargeLevel;
    private int cycleCount;
    private int healthStatus;

    private void subscribeToAppState() {
        AppStore.getAppStore().subscribe(this, BatterySelector.instance);
    }

    /**
     * Reads the currently selected bike from the store and shows it only if a view is already set;
     * a null selection or a missing view skips it.
     */
    public BatteryStatisticsPresenter() {
        Bike bike = ((AppState) AppStore.getAppStore().getState()).getBikeState().getSelected();
        if (bike != null) {
            BatteryView batteryView = (BatteryView) view;

            if (batteryView != null) {
                batteryView.showBike(bike);
            }
        }
    }

    @Override // com.privalio.base.MvpPresenter
    public void detach() {
        // Unsubscribing before super.detach stops further newState calls for this presenter.
        AppStore.getAppStore().unsubscribe(this);
        super.detach();
    }

    @Override // com.privalio.base.MvpPresenter
    protected void onViewAttached() {
        // Each block null-checks both the cached value and the view, so before any data loads, or
        // with no view, that part does nothing.
        List<CTBatteryStatisticsModel> list = statistics;
        if (list != null) {
            BatteryView batteryView = (BatteryView) view;
            if (batteryView != null) {
                batteryView.showBatteryStatistics(list);
            }
        }
        CTCurrentBatteryStateModel currentBatteryStateModel = currentState;
        if (currentBatteryStateModel != null) {
            BatteryView batteryView2 = (BatteryView) view;
            if (batteryView2 != null) {
                batteryView2.showCurrentBatteryState(currentBatteryStateModel);
            }
        }
        // The three ints are shown whenever a view exists, so before the first loaded state the
        // view receives 0 for each.
        BatteryView batteryView3 = (BatteryView) view;
        if (batteryView3 != null) {
            batteryView3.showBatteryLevel(this.chargeLevel);
            batteryView3.showTemperature(this.cycleCount);
            batteryView3.showChargeCycles(this.healthStatus);
        }
    }

    @Override
    public void newState(BikeBatteryState bikeBatteryState) {
        Intrinsics.checkNotNullParameter(bikeBatteryState, "state");
        // Loading and failed states leave the view unchanged
        if (bikeBatteryState.isLoading()) {
            return;
        } else if (bikeBatteryState.getError() != null) {
            return;
        } else if (bikeBatteryState.isLoaded()) {
            // A loaded state with no current stats keeps the previous currentState, while
            // statistics is replaced even when the new value is null.
            CTCurrentBatteryStateModel currentBatteryStateModel = bikeBatteryState.getBatteryCurrentStats();
            if (currentBatteryStateModel != null) {
                this.currentState = currentBatteryStateModel;
            }
            this.statistics = bikeBatteryState.getBatteryDetails();
            this.chargeLevel = bikeBatteryState.getBikingValue();
            this.cycleCount = bikeBatteryState.getChargingValue();
            this.healthStatus = bikeBatteryState.getIdleValue();
            // Reuses onViewAttached to push every cached value to the view in one pass.
            onViewAttached();
        }
    }

    public void attachView(BatteryView batteryView) {
        Intrinsics.checkNotNullParameter(batteryView, "view");
        // Subscribing after super.attachView means any state delivered to newState already finds
        // the view set.
        super.attachView(batteryView);
        subscribeToAppState();
        // The BatteryLevelAction is dispatched after subscribing, so state changes it causes reach
        // newState.
        Integer num = this.bikeId;
        if (num != null) {
            AppStore.getAppStore().dispatch(new BatteryLevelAction(num.intValue()));
        }
    }

    /**
     * Does nothing when no bike is selected. With lastHourOnly the range covers the last hour;
     * otherwise it covers the last 24 hours less one minute. For example, at 12:00 the range
     * starts at 12:01 on the previous day.
     */
    public final void loadStatistics(boolean lastHourOnly) {
        Store<AppState> appStore;
        Bike bike = ((AppState) AppStore.getAppStore().getState()).getBikeState().getSelected();
        if (bike != null) {
            if (lastHourOnly) {
                appStore = AppStore.getAppStore();
                int id = bike.getId();
                // Start and end come from separate DateTime.now() calls, so the range is longer
                // than an hour by the time between those calls.
                DateTime minusHours = DateTime.now().minusHours(1);
                Intrinsics.checkNotNullExpressionValue(minusHours, "DateTime.now().minusHours(1)");
                DateTime now = DateTime.now();
                Intrinsics.checkNotNullExpressionValue(now, "DateTime.now()");
                appStore.dispatch(new DateTimeRangeEvent(id, minusHours, now));
            } else {
                appStore = AppStore.getAppStore();
                int id2 = bike.getId();
                DateTime plusMinutes = DateTime.now().minusHours(24).plusMinutes(1);
                Intrinsics.checkNotNullExpressionValue(plusMinutes, "DateTime.now().minusHours(24).plusMinutes(1)");
                DateTime now2 = DateTime.now();
                Intrinsics.checkNotNullExpressionValue(now2, "DateTime.now()");
                appStore.dispatch(new DateTimeRangeEvent(id2, plusMinutes, now2));
            }
            // TabEvent follows the range in both branches, so reducers see the new range before
            // it.
            AppStore.getAppStore().dispatch(new TabEvent(bike.getId()));
        }
    }
}
