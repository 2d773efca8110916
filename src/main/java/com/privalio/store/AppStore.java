/*
 * Creates the single rekotlin Store for AppState in a static initializer. The root reducer goes in
 * through AppReducerAdapter, along with 22 middleware and epic entries. Actions dispatched to the
 * store go through that middleware chain before reaching reduce, which returns a new AppState each
 * time. Composite screen parts are recomputed from the top-level parts, not reduced from their own
 * previous values. A shared CompositeDisposable is also exposed.
 */
package com.privalio.store;

import com.privalio.actions.NavigateAction;
import com.privalio.middleware.ActionLogEffects;
import com.privalio.middleware.ActivityEpic;
import com.privalio.middleware.BatteryEpic;
import com.privalio.middleware.BikeEffects;
import com.privalio.middleware.BikeFeaturesEpic;
import com.privalio.middleware.BikeStateMiddleware;
import com.privalio.middleware.DashboardMiddleware;
import com.privalio.middleware.DealerEffects;
import com.privalio.middleware.DrivingReportEpics;
import com.privalio.middleware.FleetSyncEffects;
import com.privalio.middleware.GeofenceActions;
import com.privalio.middleware.InviteActions;
import com.privalio.middleware.InviteEffects;
import com.privalio.middleware.LocationSyncEffects;
import com.privalio.middleware.LogoutHelper;
import com.privalio.middleware.NotificationSettingsMiddleware;
import com.privalio.middleware.ProductTypeMiddleware;
import com.privalio.middleware.RideEffects;
import com.privalio.middleware.StatisticsMiddleware;
import com.privalio.middleware.ChartDataEffects;
import com.privalio.middleware.TheftCaseEffects;
import com.privalio.middleware.UserEpics;
import com.privalio.bike.reducers.ActivityReducer;
import com.privalio.bike.reducers.BatteryStatisticsReducer;
import com.privalio.bike.reducers.BikeReducer;
import com.privalio.bike.reducers.BikeStateReducer;
import com.privalio.bike.reducers.DataErrorReducer;
import com.privalio.bike.reducers.DealerReducer;
import com.privalio.bike.reducers.DrivingReportReducer;
import com.privalio.bike.reducers.FlagStateReducer;
import com.privalio.bike.reducers.GeofenceListReducer;
import com.privalio.bike.reducers.InviteReducer;
import com.privalio.bike.reducers.EmergencyContactReducer;
import com.privalio.bike.reducers.ItemListLoadingReducer;
import com.privalio.bike.reducers.ItemListReducer;
import com.privalio.bike.reducers.ListStateReducer;
import com.privalio.bike.reducers.LoadingErrorReducer;
import com.privalio.bike.reducers.LoadingStateReducer;
import com.privalio.bike.reducers.LocationsReducer;
import com.privalio.bike.reducers.NotificationSettingsReducer;
import com.privalio.bike.reducers.ProductTypeReducer;
import com.privalio.bike.reducers.RidesReducer;
import com.privalio.bike.reducers.SelectionReducer;
import com.privalio.bike.reducers.StatisticsReducer;
import com.privalio.bike.reducers.ValueStateReducer;
import com.privalio.state2.ActivityCenterState;
import com.privalio.state2.ActivityCenterStateFactory;
import com.privalio.state2.BikeBatteryState;
import com.privalio.state2.BikeBatteryStateFactory;
import com.privalio.state2.BikeFeaturesState;
import com.privalio.state2.BikeFeaturesStateFactory;
import com.privalio.state2.BikeScreenState;
import com.privalio.state2.BikeState;
import com.privalio.state2.BikeStateFactory;
import com.privalio.state2.BikeStateModelState;
import com.privalio.state2.BikeStateModelStateFactory;
import com.privalio.state2.BikeStatisticsState;
import com.privalio.state2.BikeStatisticsStateFactory;
import com.privalio.state2.BikeSubscriptionState;
import com.privalio.state2.BikeSubscriptionStateFactory;
import com.privalio.state2.ChartDetailState;
import com.privalio.state2.ChartDetailStateFactory;
import com.privalio.state2.DashboardState;
import com.privalio.state2.DashboardStateFactory;
import com.privalio.state2.DealerListState;
import com.privalio.state2.DealerListStateFactory;
import com.privalio.state2.DefaultStateFactory;
import com.privalio.state2.FriendListState;
import com.privalio.state2.FriendListStateFactory;
import com.privalio.state2.GeofenceListState;
import com.privalio.state2.GeofenceListStateFactory;
import com.privalio.state2.LinkEmergencyContactState;
import com.privalio.state2.LinkEmergencyContactStateFactory;
import com.privalio.state2.LocationHistoryFilterState;
import com.privalio.state2.LocationHistoryFilterStateFactory;
import com.privalio.state2.LoginState;
import com.privalio.state2.NotificationSettingsState;
import com.privalio.state2.NotificationSettingsStateFactory;
import com.privalio.state2.PasswordResetState;
import com.privalio.state2.PasswordResetStateFactory;
import com.privalio.state2.RidesAndBikeState;
import com.privalio.state2.RidesListState;
import com.privalio.state2.RidesListStateFactory;
import com.privalio.state2.RouteListStateFactory;
import com.privalio.state2.RouteState;
import com.privalio.state2.RouteWithFilterState;
import com.privalio.state2.RouteWithFilterStateFactory;
import com.privalio.state2.TheftCaseState;
import com.privalio.state2.TheftCaseStateFactory;
import com.privalio.state2.UserState;
import com.privalio.state2.UserStateFactory;
import com.privalio.state2.WeeklyReportState;
import com.privalio.state2.WeeklyReportStateFactory;

import java.util.List;

import org.rekotlin.Action;
import org.rekotlin.Store;

public final class AppStore {

    /**
     * Public static RxJava container shared by all callers. Nothing in this class adds to it or
     * disposes it, so whoever adds a subscription owns its lifetime.
     */
    public static final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Assigned once in the static initializer. Because it is final, every reader sees that one
     * store.
     */
    public static final Store<AppState> appStore;

    static {
        // The store takes a Kotlin two-argument function, so reduce is handed over through its
        // AppReducerAdapter wrapper.
        AppReducerAdapter reducerAdapter = AppReducerAdapter.INSTANCE;
        // Equivalent to new AppState(): mask 33554431 sets all 25 bits, so every part starts from
        // its factory value. Adding a 26th part would need the mask 2^26 − 1 = 67108863 here and
        // in the no-argument constructor.
        AppState initialState = new AppState(null, null, null, null,
                null, null, null, null,
                null, null, null, null,
                null, null, null, null,
                null, null, null, null,
                null, null, null, null,
                null, 33554431, null);
        // Each of the 22 entries comes from a static getter on its class. The store chains them in
        // this list order, so moving an entry changes its place in the chain.
        List middlewares = kotlin.collections.CollectionsKt.listOf(BikeEffects.getMiddlewareFactory(),
                GeofenceActions.getMiddleware(), RideEffects.getRideMiddleware(),
                DashboardMiddleware.getDashboardMiddleware(), UserEpics.getEpic(),
                ProductTypeMiddleware.getMiddleware(),
                LocationSyncEffects.middleware(), StatisticsMiddleware.getMiddleware(),
                NotificationSettingsMiddleware.getMiddleware(), InviteEffects.getMiddleware(),
                BikeStateMiddleware.getMiddleware(), BikeFeaturesEpic.getEpic(),
                InviteActions.getMiddleware(), LogoutHelper.getLogoutMiddleware(),
                ChartDataEffects.getStatisticsMiddleware(), TheftCaseEffects.getTheftCaseMiddleware(),
                ActivityEpic.getEpic(), BatteryEpic.getEpic(), DealerEffects.getMiddleware(),
                FleetSyncEffects.middleware(), DrivingReportEpics.getEpic(), ActionLogEffects.middleware());
        // The store starts from the all-defaults state built above.
        appStore = new Store(reducerAdapter, initialState, middlewares, true);
    }

    /**
     * Root reducer: a NavigateAction resets every part of the state to its initial value,
     * any other action is passed on to the reducer of each part.
     */
    public static final AppState reduce(Action action, AppState state) {
        // This branch never reads state, so it also works when state is null. No part survives it,
        // not even the user and login parts.
        if (action instanceof NavigateAction) {
            // Each value comes from the same factory that the AppState masked constructor uses for
            // that field's bit. The result is therefore built the same way as new AppState(), part
            // for part.
            DashboardState dashboardState = DashboardStateFactory.create();
            BikeState bikeState = BikeStateFactory.create();
            UserState userState = UserStateFactory.create();
            PasswordResetState passwordResetState = PasswordResetStateFactory.create();
            // The login default comes from DefaultStateFactory, the same factory used for mask bit
            // 0x8.
            LoginState loginState = DefaultStateFactory.create();
            GeofenceListState geofenceListState = GeofenceListStateFactory.createInitialState();
            RidesListState ridesListState = RidesListStateFactory.create();
            RouteState routeState = RouteListStateFactory.create();
            BikeStatisticsState bikeStatisticsState = BikeStatisticsStateFactory.create();
            NotificationSettingsState notificationSettingsState = NotificationSettingsStateFactory.create();
            BikeSubscriptionState bikeSubscriptionState = BikeSubscriptionStateFactory.create();
            RouteWithFilterState routeWithFilterState = RouteWithFilterStateFactory.create();
            FriendListState friendListState = FriendListStateFactory.initialState();
            BikeStateModelState bikeStateState = BikeStateModelStateFactory.create();
            BikeFeaturesState bikeFeaturesState = BikeFeaturesStateFactory.createInitialState();
            ChartDetailState chartDetailState = ChartDetailStateFactory.create();
            // The screen composite gets its own factory-made parts, separate instances from
            // bikeStateState, bikeFeaturesState and dealerListState.
            BikeStateModelState bikeStateModelForScreen = BikeStateModelStateFactory.create();
            BikeFeaturesState bikeFeaturesForScreen = BikeFeaturesStateFactory.createInitialState();
            DealerListState dealerListForScreen = DealerListStateFactory.create();
            final BikeScreenState bikeScreenState =
                    new BikeScreenState(bikeStateModelForScreen, bikeFeaturesForScreen, dealerListForScreen);
            // The rides-and-bike composite likewise gets fresh parts of its own, separate from
            // ridesListState and bikeState.
            RidesListState ridesListForRidesAndBike = RidesListStateFactory.create();
            BikeState bikeStateForRidesAndBike = BikeStateFactory.create();
            final RidesAndBikeState ridesAndBikeState =
                    new RidesAndBikeState(ridesListForRidesAndBike, bikeStateForRidesAndBike);
            TheftCaseState theftCaseState = TheftCaseStateFactory.create();
            ActivityCenterState activityCenterState = ActivityCenterStateFactory.createInitialState();
            BikeBatteryState bikeBatteryState = BikeBatteryStateFactory.createInitialState();
            DealerListState dealerListState = DealerListStateFactory.create();
            LocationHistoryFilterState locationHistoryFilterState =
                    LocationHistoryFilterStateFactory.createInitialState();
            LinkEmergencyContactState linkEmergencyContactState =
                    LinkEmergencyContactStateFactory.createInitialState();
            WeeklyReportState weeklyReportState = WeeklyReportStateFactory.initialState();
            // Arguments follow the constructor's order. Locals of the same type, such as
            // bikeStateState and bikeStateModelForScreen, would still compile if swapped, so the
            // order must be checked by hand.
            return new AppState(dashboardState, bikeState, userState, loginState, geofenceListState,
                    ridesListState, passwordResetState, routeState, bikeStatisticsState,
                    notificationSettingsState, bikeSubscriptionState, routeWithFilterState,
                    friendListState, bikeStateState, bikeFeaturesState, dealerListState,
                    theftCaseState, bikeScreenState, ridesAndBikeState, chartDetailState,
                    activityCenterState, bikeBatteryState, locationHistoryFilterState,
                    linkEmergencyContactState, weeklyReportState);
        } else {
            // Each part is reduced from its own previous value. When the whole state is null,
            // every sub-reducer is handed null for its part.
            DashboardState dashboardState = SelectionReducer.reduce(action, state != null ? state.getDashboardState() : null);
            BikeState bikeState = BikeReducer.reduce(action, state != null ? state.getBikeState() : null);
            UserState userState = ValueStateReducer.reduce(action, state != null ? state.getUserState() : null);
            PasswordResetState passwordResetState = FlagStateReducer.reduce(action, state != null ? state.getPasswordResetState() : null);
            LoginState loginState = LoadingErrorReducer.reduce(action, state != null ? state.getLoginState() : null);
            GeofenceListState geofenceListState = GeofenceListReducer.reduce(action, state != null ? state.getGeofenceListState() : null);
            RidesListState ridesListState = RidesReducer.reduce(action, state != null ? state.getRidesListState() : null);
            RouteState routeState = ItemListReducer.reduce(action, state != null ? state.getRouteState() : null);
            BikeStatisticsState bikeStatisticsState = ListStateReducer.reduce(action, state != null ? state.getBikeStatisticsState() : null);
            NotificationSettingsState notificationSettingsState = NotificationSettingsReducer.reduce(action, state != null ? state.getNotificationSettingsState() : null);
            BikeSubscriptionState bikeSubscriptionState = ProductTypeReducer.reduce(action, state != null ? state.getBikeSubscriptionState() : null);
            RouteWithFilterState routeWithFilterState = ItemListLoadingReducer.reduce(action, state != null ? state.getRouteWithFilterState() : null);
            FriendListState friendListState = InviteReducer.reduce(action, state != null ? state.getFriendListState() : null);
            BikeStateModelState bikeStateState = BikeStateReducer.reduce(action, state != null ? state.getBikeStateState() : null);
            BikeFeaturesState bikeFeaturesState = LoadingStateReducer.reduce(action, state != null ? state.getBikeFeaturesState() : null);
            ChartDetailState chartDetailState = StatisticsReducer.reduce(action, state != null ? state.getChartDetailState() : null);
            // The screen composite is not reduced from getBikeDashboardState(). Its three parts
            // are recomputed from the previous top-level bikeStateState, bikeFeaturesState and
            // dealerListState, running those reducers a second time on the same input. Its content
            // therefore tracks those fields and keeps no changes of its own.
            BikeStateModelState bikeStateModelForScreen = BikeStateReducer.reduce(action, state != null ? state.getBikeStateState() : null);
            BikeFeaturesState bikeFeaturesForScreen = LoadingStateReducer.reduce(action, state != null ? state.getBikeFeaturesState() : null);
            DealerListState dealerListForScreen = DealerReducer.reduce(action, state != null ? state.getDealerListState() : null);
            final BikeScreenState bikeScreenState =
                    new BikeScreenState(bikeStateModelForScreen, bikeFeaturesForScreen, dealerListForScreen);
            // Likewise, the rides-and-bike composite is rebuilt from the previous ridesListState
            // and bikeState, not from getLocationDashboardState().
            RidesListState ridesListForRidesAndBike = RidesReducer.reduce(action, state != null ? state.getRidesListState() : null);
            BikeState bikeStateForRidesAndBike = BikeReducer.reduce(action, state != null ? state.getBikeState() : null);
            final RidesAndBikeState ridesAndBikeState =
                    new RidesAndBikeState(ridesListForRidesAndBike, bikeStateForRidesAndBike);
            TheftCaseState theftCaseState = DataErrorReducer.reduce(action, state != null ? state.getTheftCaseState() : null);
            ActivityCenterState activityCenterState = ActivityReducer.reduce(action, state != null ? state.getActivityCenterState() : null);
            BikeBatteryState bikeBatteryState = BatteryStatisticsReducer.reduce(action, state != null ? state.getBikeBatteryState() : null);
            // Uses the same reducer and input as dealerListForScreen, computed again for the
            // top-level field.
            DealerListState dealerListState = DealerReducer.reduce(action, state != null ? state.getDealerListState() : null);
            LocationHistoryFilterState locationHistoryFilterState =
                    LocationsReducer.reduce(action, state != null ? state.getLocationHistoryFilterState() : null);
            LinkEmergencyContactState linkEmergencyContactState =
                    EmergencyContactReducer.reduce(action, state != null ? state.getLinkEmergencyContactState() : null);
            WeeklyReportState weeklyReportState = DrivingReportReducer.reduce(action, state != null ? state.getWeeklyReportState() : null);
            // Uses the same argument order as the NavigateAction branch. A new part has to be
            // added to both branches, to the AppState fields, to both constructors and to a new
            // mask bit.
            return new AppState(dashboardState, bikeState, userState, loginState, geofenceListState,
                    ridesListState, passwordResetState, routeState, bikeStatisticsState,
                    notificationSettingsState, bikeSubscriptionState, routeWithFilterState,
                    friendListState, bikeStateState, bikeFeaturesState, dealerListState,
                    theftCaseState, bikeScreenState, ridesAndBikeState, chartDetailState,
                    activityCenterState, bikeBatteryState, locationHistoryFilterState,
                    linkEmergencyContactState, weeklyReportState);
        }
    }

    /**
     * Returns the same instance as the public disposables field.
     */
    public static final io.reactivex.disposables.CompositeDisposable getDisposables() {
        return disposables;
    }

    /**
     * The application-wide store.
     */
    public static final Store<AppState> getAppStore() {
        // The first access to AppStore, including this call, runs the static initializer, which
        // creates the store and all its middleware at that moment.
        return appStore;
    }
}
