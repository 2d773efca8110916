/*
 * Holds the whole app state for the rekotlin store as 25 sub-states, each read through a getter.
 * Instances are built either field by field, as AppStore.reduce does for every action, or through
 * the masked constructor, where each set bit swaps in a factory-made initial value. The
 * no-argument constructor sets all bits. Two fields, bikeDashboardState and
 * locationDashboardState, combine sub-states that also exist as their own fields.
 */
package com.privalio.store;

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

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.rekotlin.StateType;

/**
 * No field has a setter here, so every change means a new AppState. Each field's comment gives its
 * mask bit, its default factory and the reducer that AppStore.reduce applies to it.
 */
public final class AppState implements StateType {

    /**
     * Mask bit 0x1 with default DashboardStateFactory.create(); updated by SelectionReducer.
     */
    private DashboardState dashboardState;
    /**
     * Bit 0x2 with default BikeStateFactory.create(). BikeReducer updates it, and reduce also runs
     * BikeReducer on it again to fill the bike part of locationDashboardState.
     */
    private BikeState bikeState;
    /**
     * Bit 0x4 with default UserStateFactory.create(); updated by ValueStateReducer.
     */
    private UserState userState;
    /**
     * Bit 0x8. Its default comes from DefaultStateFactory.create(), and LoadingErrorReducer
     * updates it.
     */
    private LoginState loginState;
    /**
     * Bit 0x10 with default GeofenceListStateFactory.createInitialState(); updated by
     * GeofenceListReducer.
     */
    private GeofenceListState geofenceListState;
    /**
     * Bit 0x20 with default RidesListStateFactory.create(). RidesReducer updates it, and a second
     * call on the same input fills the rides list inside locationDashboardState.
     */
    private RidesListState ridesListState;
    /**
     * Bit 0x40 with default PasswordResetStateFactory.create(); updated by FlagStateReducer.
     */
    private PasswordResetState passwordResetState;
    /**
     * Bit 0x80. Its default comes from RouteListStateFactory.create(), and ItemListReducer updates
     * it.
     */
    private RouteState routeState;
    /**
     * Bit 0x100 with default BikeStatisticsStateFactory.create(); updated by ListStateReducer.
     */
    private BikeStatisticsState bikeStatisticsState;
    /**
     * Bit 0x200 with default NotificationSettingsStateFactory.create(); updated by
     * NotificationSettingsReducer.
     */
    private NotificationSettingsState notificationSettingsState;
    /**
     * Bit 0x400 with default BikeSubscriptionStateFactory.create(); updated by ProductTypeReducer.
     */
    private BikeSubscriptionState bikeSubscriptionState;
    /**
     * Bit 0x800 with default RouteWithFilterStateFactory.create(); updated by
     * ItemListLoadingReducer.
     */
    private RouteWithFilterState routeWithFilterState;
    /**
     * Bit 0x1000 with default FriendListStateFactory.initialState(); updated by InviteReducer.
     */
    private FriendListState friendListState;
    /**
     * Bit 0x2000 with default BikeStateModelStateFactory.create(). BikeStateReducer updates it,
     * and from this same previous value it also builds the model inside bikeDashboardState.
     */
    private BikeStateModelState bikeStateState;
    /**
     * Bit 0x4000 with default BikeFeaturesStateFactory.createInitialState(). LoadingStateReducer
     * updates it, and from this same previous value it also builds the features inside
     * bikeDashboardState.
     */
    private BikeFeaturesState bikeFeaturesState;
    /**
     * Bit 0x8000 with default DealerListStateFactory.create(). DealerReducer updates it, and from
     * this same previous value it also builds the dealer list inside bikeDashboardState.
     */
    private DealerListState dealerListState;
    /**
     * Bit 0x10000 with default TheftCaseStateFactory.create(); updated by DataErrorReducer.
     */
    private TheftCaseState theftCaseState;
    /**
     * Bit 0x20000. The default is a BikeScreenState made of three fresh factory values.
     * AppStore.reduce never reads this field back; each new value is rebuilt from the previous
     * bikeStateState, bikeFeaturesState and dealerListState.
     */
    private BikeScreenState bikeDashboardState;
    /**
     * Bit 0x40000, and the only final field. Its default pairs a fresh rides list with a fresh
     * bike state. AppStore.reduce rebuilds it from the previous ridesListState and bikeState, not
     * from this value.
     */
    private final RidesAndBikeState locationDashboardState;
    /**
     * Bit 0x80000 with default ChartDetailStateFactory.create(); updated by StatisticsReducer.
     */
    private ChartDetailState chartDetailState;
    /**
     * Bit 0x100000 with default ActivityCenterStateFactory.createInitialState(); updated by
     * ActivityReducer.
     */
    private ActivityCenterState activityCenterState;
    /**
     * Bit 0x200000 with default BikeBatteryStateFactory.createInitialState(); updated by
     * BatteryStatisticsReducer.
     */
    private BikeBatteryState bikeBatteryState;
    /**
     * Bit 0x400000 with default LocationHistoryFilterStateFactory.createInitialState(); updated by
     * LocationsReducer.
     */
    private LocationHistoryFilterState locationHistoryFilterState;
    /**
     * Bit 0x800000 with default LinkEmergencyContactStateFactory.createInitialState(); updated by
     * EmergencyContactReducer.
     */
    private LinkEmergencyContactState linkEmergencyContactState;
    /**
     * Bit 0x1000000, the highest of the 25, with default WeeklyReportStateFactory.initialState();
     * updated by DrivingReportReducer.
     */
    private WeeklyReportState weeklyReportState;

    /**
     * Passes 25 nulls with mask 33554431, which is 2^25 − 1 = 0x1FFFFFF. That sets all 25 bits
     * from 0x1 to 0x1000000, so every field gets its factory default. The trailing marker is just
     * null.
     */
    public AppState() {
        this(null, null, null, null, null, null, null,
             null, null, null, null, null, null,
             null, null, null, null, null, null,
             null, null, null, null, null, null, 33554431, null);
    }

    /**
     * Stores each argument exactly as given, with no defaults and no null checks. AppStore.reduce
     * builds every new state through this constructor, so its argument order must match the field
     * order.
     */
    public AppState(DashboardState dashboardState, BikeState bikeState, UserState userState,
                    LoginState loginState, GeofenceListState geofenceListState,
                    RidesListState ridesListState, PasswordResetState passwordResetState,
                    RouteState routeState, BikeStatisticsState bikeStatisticsState,
                    NotificationSettingsState notificationSettingsState,
                    BikeSubscriptionState bikeSubscriptionState,
                    RouteWithFilterState routeWithFilterState, FriendListState friendListState,
                    BikeStateModelState bikeStateState, BikeFeaturesState bikeFeaturesState,
                    DealerListState dealerListState, TheftCaseState theftCaseState,
                    BikeScreenState bikeDashboardState, RidesAndBikeState locationDashBoardState,
                    ChartDetailState chartDetailState, ActivityCenterState activityCenterState,
                    BikeBatteryState bikeBatteryState,
                    LocationHistoryFilterState locationHistoryFilterState,
                    LinkEmergencyContactState linkEmergencyContactState,
                    WeeklyReportState weeklyReportState) {
        this.dashboardState = dashboardState;
        this.bikeState = bikeState;
        this.userState = userState;
        this.loginState = loginState;
        this.geofenceListState = geofenceListState;
        this.ridesListState = ridesListState;
        this.passwordResetState = passwordResetState;
        this.routeState = routeState;
        this.bikeStatisticsState = bikeStatisticsState;
        this.notificationSettingsState = notificationSettingsState;
        this.bikeSubscriptionState = bikeSubscriptionState;
        this.routeWithFilterState = routeWithFilterState;
        this.friendListState = friendListState;
        this.bikeStateState = bikeStateState;
        this.bikeFeaturesState = bikeFeaturesState;
        this.dealerListState = dealerListState;
        this.theftCaseState = theftCaseState;
        this.bikeDashboardState = bikeDashboardState;
        this.locationDashboardState = locationDashBoardState;
        this.chartDetailState = chartDetailState;
        this.activityCenterState = activityCenterState;
        this.bikeBatteryState = bikeBatteryState;
        this.locationHistoryFilterState = locationHistoryFilterState;
        this.linkEmergencyContactState = linkEmergencyContactState;
        this.weeklyReportState = weeklyReportState;
    }

    // Each bit set in mask replaces the matching argument with its initial state.
    public AppState(DashboardState dashboardState, BikeState bikeState, UserState userState,
                    LoginState loginState, GeofenceListState geofenceListState,
                    RidesListState ridesListState, PasswordResetState passwordResetState,
                    RouteState routeState, BikeStatisticsState bikeStatisticsState,
                    NotificationSettingsState notificationSettingsState,
                    BikeSubscriptionState bikeSubscriptionState,
                    RouteWithFilterState routeWithFilterState, FriendListState friendListState,
                    BikeStateModelState bikeStateState, BikeFeaturesState bikeFeaturesState,
                    DealerListState dealerListState, TheftCaseState theftCaseState,
                    BikeScreenState bikeDashboardState, RidesAndBikeState locationDashBoardState,
                    ChartDetailState chartDetailState, ActivityCenterState activityCenterState,
                    BikeBatteryState bikeBatteryState,
                    LocationHistoryFilterState locationHistoryFilterState,
                    LinkEmergencyContactState linkEmergencyContactState,
                    WeeklyReportState weeklyReportState,
                    int mask, DefaultConstructorMarker marker) {
        // Example: mask 0x22 (bits 0x2 and 0x20) replaces only bikeState and ridesListState and
        // keeps the other 23 arguments. Where a bit is clear, a null argument stays null. The
        // BikeScreenState and RidesAndBikeState defaults come from new factory calls, not from the
        // neighbouring arguments.
        this((mask & 1) != 0 ? DashboardStateFactory.create() : dashboardState, (mask & 2) != 0 ? BikeStateFactory.create() : bikeState, (mask & 4) != 0 ? UserStateFactory.create() : userState, (mask & 8) != 0 ? DefaultStateFactory.create() : loginState, (mask & 0x10) != 0 ? GeofenceListStateFactory.createInitialState() : geofenceListState, (mask & 0x20) != 0 ? RidesListStateFactory.create() : ridesListState, (mask & 0x40) != 0 ? PasswordResetStateFactory.create() : passwordResetState, (mask & 0x80) != 0 ? RouteListStateFactory.create() : routeState, (mask & 0x100) != 0 ? BikeStatisticsStateFactory.create() : bikeStatisticsState, (mask & 0x200) != 0 ? NotificationSettingsStateFactory.create() : notificationSettingsState, (mask & 0x400) != 0 ? BikeSubscriptionStateFactory.create() : bikeSubscriptionState, (mask & 0x800) != 0 ? RouteWithFilterStateFactory.create() : routeWithFilterState, (mask & 0x1000) != 0 ? FriendListStateFactory.initialState() : friendListState, (mask & 0x2000) != 0 ? BikeStateModelStateFactory.create() : bikeStateState, (mask & 0x4000) != 0 ? BikeFeaturesStateFactory.createInitialState() : bikeFeaturesState, (mask & 0x8000) != 0 ? DealerListStateFactory.create() : dealerListState, (mask & 0x10000) != 0 ? TheftCaseStateFactory.create() : theftCaseState, (mask & 0x20000) != 0 ? new BikeScreenState(BikeStateModelStateFactory.create(), BikeFeaturesStateFactory.createInitialState(), DealerListStateFactory.create()) : bikeDashboardState, (0x40000 & mask) != 0 ? new RidesAndBikeState(RidesListStateFactory.create(), BikeStateFactory.create()) : locationDashBoardState, (0x80000 & mask) != 0 ? ChartDetailStateFactory.create() : chartDetailState, (0x100000 & mask) != 0 ? ActivityCenterStateFactory.createInitialState() : activityCenterState, (mask & 0x200000) != 0 ? BikeBatteryStateFactory.createInitialState() : bikeBatteryState, (mask & 0x400000) != 0 ? LocationHistoryFilterStateFactory.createInitialState() : locationHistoryFilterState, (mask & 0x800000) != 0 ? LinkEmergencyContactStateFactory.createInitialState() : linkEmergencyContactState, (mask & 0x1000000) != 0 ? WeeklyReportStateFactory.initialState() : weeklyReportState);
    }

    public final ActivityCenterState getActivityCenterState() {
        return activityCenterState;
    }

    public final BikeBatteryState getBikeBatteryState() {
        return bikeBatteryState;
    }

    /**
     * Its parts come from the same reducer calls, on the same inputs, as getBikeStateState,
     * getBikeFeaturesState and getDealerListState.
     */
    public final BikeScreenState getBikeDashboardState() {
        return bikeDashboardState;
    }

    public final BikeFeaturesState getBikeFeaturesState() {
        return bikeFeaturesState;
    }

    public final BikeState getBikeState() {
        return bikeState;
    }

    public final BikeStateModelState getBikeStateState() {
        return bikeStateState;
    }

    public final BikeStatisticsState getBikeStatisticsState() {
        return bikeStatisticsState;
    }

    public final BikeSubscriptionState getBikeSubscriptionState() {
        return bikeSubscriptionState;
    }

    public final ChartDetailState getChartDetailState() {
        return chartDetailState;
    }

    public final DashboardState getDashboardState() {
        return dashboardState;
    }

    public final DealerListState getDealerListState() {
        return dealerListState;
    }

    public final FriendListState getFriendListState() {
        return friendListState;
    }

    public final GeofenceListState getGeofenceListState() {
        return geofenceListState;
    }

    public final LinkEmergencyContactState getLinkEmergencyContactState() {
        return linkEmergencyContactState;
    }

    /**
     * Built, like the screen composite, from the same reducer inputs as getRidesListState and
     * getBikeState.
     */
    public final RidesAndBikeState getLocationDashboardState() {
        return locationDashboardState;
    }

    public final LocationHistoryFilterState getLocationHistoryFilterState() {
        return locationHistoryFilterState;
    }

    public final LoginState getLoginState() {
        return loginState;
    }

    public final NotificationSettingsState getNotificationSettingsState() {
        return notificationSettingsState;
    }

    public final PasswordResetState getPasswordResetState() {
        return passwordResetState;
    }

    public final RidesListState getRidesListState() {
        return ridesListState;
    }

    public final RouteState getRouteState() {
        return routeState;
    }

    public final RouteWithFilterState getRouteWithFilterState() {
        return routeWithFilterState;
    }

    public final TheftCaseState getTheftCaseState() {
        return theftCaseState;
    }

    public final UserState getUserState() {
        return userState;
    }

    public final WeeklyReportState getWeeklyReportState() {
        return weeklyReportState;
    }
}
