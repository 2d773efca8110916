/*
 * Shows a bike's position, route points, dealers, geofences and range on a Mapbox map, with a card
 * fragment for whatever is selected stacked in the activity's floatrContainer. A FilterPresenter
 * is attached in onViewCreated and calls back through the FilterView methods to store lists, feed
 * them to map components and show cards. Once the base class reports onComponentsReady, the first
 * card is chosen and click handlers are wired. Those handlers look up clicked ids in the stored
 * lists. Back-stack changes decide whether the map is shown, and the listener registered in
 * onCreate is removed in onDestroy.
 */
package com.privalio.filter.mapping;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;

import com.privalio.ExtensionsKt;
import com.privalio.axa.R;
import com.privalio.base.BaseFragment;
import com.privalio.binding.LocationHistoryBinding;
import com.privalio.component.history.cards.ActionMessageFragment;
import com.privalio.component.history.cards.BikeHistoryFragment;
import com.privalio.component.history.cards.DealerInfoFragment;
import com.privalio.component.history.cards.LocationOnboardingFragment;
import com.privalio.component.history.cards.WelcomeFragment;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.ctkit.sdk.data.LatLong;
import com.privalio.ctkit.sdk.data.Location;
import com.privalio.geofence.edit.GeofenceDetailsFragment;
import com.privalio.locationhistory.LocationFilterType;
import com.privalio.d.l.filter.FilterPresenter;
import com.privalio.d.l.filter.view.FilterView;
import com.privalio.map.view.BaseMapFragment;
import com.privalio.map.overlay.BikeInfoWindowLayer;
import com.privalio.map.overlay.CompassComponent;
import com.privalio.map.overlay.DealerListView;
import com.privalio.map.overlay.GeofenceManager;
import com.privalio.map.overlay.GestureComponent;
import com.privalio.map.overlay.BikeLocationLayer;
import com.privalio.map.overlay.DealerListPresenter;
import com.privalio.range.model.RangeModel;
import com.privalio.level.LevelUtil;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.actions.FinishEvent;
import com.privalio.util.views.FragmentNavigator;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.UiSettings;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Map fragment display the bike its location on display and handle selecting different points on the map by showing
 * additional fragments.
 */
public final class BikeMapFragment extends BaseMapFragment<Object> implements FilterView,
        FragmentManager.OnBackStackChangedListener {

    /**
     * Builds instances with their arguments bundle; newInstanceDefault applies a bit mask of
     * defaults.
     */
    public static final Companion Companion = new Companion(null);

    /* Layout binding */
    private LocationHistoryBinding binding;
    /**
     * Created and attached in onViewCreated and detached in onDestroy; it stays null before the
     * view exists, so every use checks for null.
     */
    private FilterPresenter presenter;

    /**
     * Route points last passed to showRoutes; the gesture click handler searches them by id to
     * find where to move the camera.
     */
    private List<Location> locations = CollectionsKt.emptyList();
    /**
     * Read once from the app store state when the fragment is constructed; nothing in this class
     * reassigns it, so later store changes are not seen here.
     */
    private Bike bike = ((AppState) AppStore.getAppStore().getState()).getBikeState().getBike();
    /**
     * Dealers last passed to showDealers; dealer clicks and notifyUpdated look up entries by id
     * here.
     */
    private List<Dealer> dealers = CollectionsKt.emptyList();
    /**
     * Geofences last passed to showGeofences; marker clicks look up the clicked id here to get a
     * name for the card.
     */
    private List<Geofence> geofences = CollectionsKt.emptyList();
    /**
     * Set from the HIGHLIGHT_DEALER argument in onCreateView; when true, the first card and camera
     * centring focus on the bike's dealer.
     */
    private boolean highlightDealer;
    /**
     * Starts as the current time, so isToday holds until setLastUpdated supplies another date.
     */
    private Date date = new Date();

    /**
     * Both layers are cleared first. The symbol layer is marked selected only when both flags are
     * true, and the bike's last location is redrawn only when the shown date is today. extraInfo
     * does not affect the result.
     */
    private final void refreshBikeCards(boolean bikeActive, boolean locationActive, boolean extraInfo) {
        DealerListPresenter symbolLayer = getSymbolComponent();
        if (symbolLayer != null) {
            symbolLayer.clear();
        }
        DealerListPresenter zoomLayer = getZoomComponent();
        if (zoomLayer != null) {
            zoomLayer.clear();
        }
        BikeInfoWindowLayer symbolComponent = getSymbolComponent();
        if (symbolComponent != null) {
            symbolComponent.setSelected(bikeActive && locationActive);
        }
        Location location;
        if (ExtensionsKt.isToday(this.date)) {
            Bike bike = this.bike;
            if (bike != null && (location = bike.getLastLocation()) != null) {
                BikeInfoWindowLayer symbolComponent2 = getSymbolComponent();
                if (symbolComponent2 != null) {
                    symbolComponent2.updateLocation(location);
                }
            }
        }
    }

    // Each argument whose bit is set in the mask is replaced by its default, which depends on the shown date.
    static void refreshBikeCardsWithDefaults(BikeMapFragment bikeMapFragment, boolean bikeActive,
                                         boolean locationActive, boolean extraInfo, int i) {
        // Example: mask 3 with a date from yesterday gives bikeActive true and locationActive
        // false. When both of the first two defaults apply, one flag is the negation of the other,
        // so the selection always ends up false.
        if ((i & 1) != 0) {
            bikeActive = !ExtensionsKt.isToday(bikeMapFragment.date);
        }
        if ((i & 2) != 0) {
            locationActive = ExtensionsKt.isToday(bikeMapFragment.date);
        }
        if ((i & 4) != 0) {
            extraInfo = false;
        }
        bikeMapFragment.refreshBikeCards(bikeActive, locationActive, extraInfo);
    }

    /**
     * True only when the bike, its last location and that location's date all exist and the date
     * is not today; any missing piece counts as not stale.
     */
    private final boolean isLocationStale() {
        Bike it = this.bike;
        if (it != null) {
            Location lastLocation = it.getLastLocation();
            if (lastLocation != null) {
                Date date = lastLocation.getDate();
                if (date != null) {
                    if (ExtensionsKt.isToday(date)) {
                        return false;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The camera moves to the dealer at zoom 12 whenever the dealer has a location. The card then
     * acts as a toggle: if a DealerInfoFragment already fills the container, the selection is
     * cleared and that card is popped; otherwise a new dealer card is shown.
     */
    private final void moveCameraToDealer(Dealer dealer) {
        LatLong locationPoint = dealer.getLocation();
        if (locationPoint != null) {
            LatLng latLng = new LatLng(locationPoint.getLat(), locationPoint.getLon());
            MapboxMap mapboxMap = getMapboxMap();
            if (mapboxMap != null) {
                mapboxMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12.0d));
            }
        }
        FragmentActivity requireActivity = requireActivity();
        if (requireActivity.getSupportFragmentManager().findFragmentById(R.id.floatrContainer) instanceof DealerInfoFragment) {
            DealerListView locationComponent = getLocationComponent();
            if (locationComponent != null) {
                locationComponent.clearSelection();
            }
            FragmentActivity requireActivity2 = requireActivity();
            requireActivity2.getSupportFragmentManager().popBackStack();
            return;
        }
        showCard(DealerInfoFragment.CREATOR.create(dealer, true,
                true, null), "com.privalio.component.history.cards");
    }

    /**
     * Runs from onComponentsReady. clearAll and mask 3 first reset the map layers; extraInfo stays
     * true as passed. A dealer-focused fragment hands off to the presenter with a DEALER filter
     * and shows no card itself.
     */
    private final void showInitialCard() {
        BaseFragment bikeInstance;
        clearAll();
        refreshBikeCardsWithDefaults(this, false, false, true, 3);
        if (this.highlightDealer) {
            FilterPresenter filterPresenter = this.presenter;
            if (filterPresenter != null) {
                filterPresenter.dispatchFilters(
                        CollectionsKt.listOf(new LocationFilterType[]{LocationFilterType.DEALER}));
                return;
            }
            return;
        }
        // The default shared preferences decide between the onboarding card and the history card.
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(requireContext());
        if (sharedPreferences.getBoolean("hasSeenLocationWelcomePages", false) ||
                Intrinsics.areEqual("brand-one", "brand-two")) {
            // With a stale last location no card is shown at all, which leaves the container
            // empty.
            if (isLocationStale()) {
                return;
            }
            bikeInstance = BikeHistoryFragment.FACTORY.create();
        } else {
            bikeInstance = LocationOnboardingFragment.FACTORY.create();
        }
        showCard(bikeInstance, "com.privalio.component.history.cards");
    }

    /**
     * Runs after showInitialCard. The map components exist by then, because onComponentsReady
     * calls it; each component is still null-checked.
     */
    private final void setupCallbacks() {
        CompassComponent settingCompass = getCompassComponent();
        if (settingCompass != null) {
            // A compass click recentres through notifyUpdated, the same path the presenter uses.
            settingCompass.setOnClick(() -> {
                BikeMapFragment.this.notifyUpdated();
                return Unit.INSTANCE;
            });
        }
        DealerListPresenter<?, Integer> dealerListPresenter = getLocationComponent();
        if (dealerListPresenter != null) {
            // Dealer ids arrive as Integer; the first dealer with that id is taken, and an unknown
            // or null id does nothing.
            dealerListPresenter.setOnItemClick(value -> {
                Integer it = (Integer) value;
                Dealer filteredDealer = (Dealer) CollectionsKt.getOrNull(CollectionsKt.filter(dealers,
                                d -> it != null && d.getId() == it.intValue()),
                        0);
                if (filteredDealer != null) {
                    moveCameraToDealer(filteredDealer);
                }
                return Unit.INSTANCE;
            });
        }
        DealerListPresenter<?, Integer> dealerListPresenter1 = getMarkerComponent();
        if (dealerListPresenter1 != null) {
            dealerListPresenter1.setOnItemClick(value -> {
                Integer it = (Integer) value;
                if (it != null) {
                    it.intValue();
                    FragmentActivity requireActivity = requireActivity();
                    // showCard skips a fragment whose class is already added, so an existing
                    // message card is popped inclusively first to let the new geofence message
                    // appear.
                    if (requireActivity.getSupportFragmentManager().findFragmentById(R.id.floatrContainer) instanceof ActionMessageFragment) {
                        FragmentActivity requireActivity2 = requireActivity();
                        requireActivity2.getSupportFragmentManager().popBackStack("com.privalio.component.history.cards", 1);
                    }
                    Geofence it1 = (Geofence) CollectionsKt.getOrNull(CollectionsKt.filter(geofences,
                            f -> it.intValue() == f.getId()), 0
                    );

                    // A geofence id missing from the stored list gives an empty name, so the
                    // message is still formatted.
                    String geofenceName = it1 != null ? it1.getName() : null;
                    if (geofenceName == null) {
                        geofenceName = "";
                    }
                    String geofenceAction = getString(R.string.view);
                    String geofenceMessage = getString(R.string.geofence_name_micro_floatr);
                    String geofenceMessage2 = String.format(geofenceMessage,
                            Arrays.copyOf(new Object[]{geofenceName}, 1));
                    // The card's action opens the geofence details level for the clicked id.
                    showCard(ActionMessageFragment.FACTORY.newInstance(geofenceMessage2, geofenceAction, () -> {
                        LevelUtil.Companion companion = LevelUtil.Companion;
                        FragmentActivity requireActivity4 = requireActivity();
                        companion.navigateToLevel(requireActivity4, GeofenceDetailsFragment.FACTORY.newInstance(it), "com.privalio.GeofencesMapFragment", null, R.id.level_container);
                        return Unit.INSTANCE;
                    }), "com.privalio.component.history.cards");
                }
                return Unit.INSTANCE;
            });
        }
        DealerListPresenter<?, String> symbolComponent = getGestureComponent();
        if (symbolComponent != null) {
            // Route points are keyed by String id. A click on the point whose id matches the
            // bike's last location is ignored; any other point selects it, resets the bike card
            // state and animates the camera there over 400 ms.
            symbolComponent.setOnItemClick(value -> {
                String it = (String) value;
                Bike bike = BikeMapFragment.this.bike;
                Location lastLocation = bike != null ? bike.getLastLocation() : null;
                if (!Intrinsics.areEqual(it, lastLocation != null ? lastLocation.getId() : null)) {
                    // bikeActive true with locationActive false leaves the symbol layer
                    // unselected.
                    refreshBikeCards(true, false, false);
                    GestureComponent gestureComponent = getGestureComponent();
                    if (gestureComponent != null) {
                        gestureComponent.setSelectedId(it);
                    }
                    Location location = null;
                    for (Location candidate : locations) {
                        if (Intrinsics.areEqual(candidate.getId(), it)) {
                            location = candidate;
                            break;
                        }
                    }
                    if (location != null) {
                        LatLng position = new LatLng(location.getLat(), location.getLon());
                        CameraUpdate positionUpdate = CameraUpdateFactory.newLatLng(position);
                        MapboxMap mapboxMap = getMapboxMap();
                        if (mapboxMap != null) {
                            mapboxMap.animateCamera(positionUpdate, 400);
                        }
                    }
                }
                return Unit.INSTANCE;
            });
        }
        DealerListPresenter<?, String> symbolComponent2 = getGestureComponent();
        if (symbolComponent2 != null) {
            symbolComponent2.setOnDeselect(() -> {
                // Deselecting falls back to every default, the same as setLastUpdated.
                refreshBikeCardsWithDefaults(BikeMapFragment.this, false, false, false, 7);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Turns all map gestures on or off along with the container's visibility, so a hidden map
     * cannot be panned.
     */
    private final void setMapVisible(boolean show) {
        MapboxMap mapboxMap = getMapboxMap();
        if (mapboxMap != null) {
            UiSettings style = mapboxMap.getUiSettings();
            if (style != null) {
                style.setAllGesturesEnabled(show);
            }
        }
        LocationHistoryBinding binding = this.binding;
        if (binding != null) {
            FrameLayout mapContainer = binding.mapContainer;
            if (mapContainer != null) {
                mapContainer.setVisibility(show ? View.VISIBLE : View.GONE);
                return;
            }
            return;
        }
    }

    @Override
    public void resetRows() {
        stopComponents();
    }

    @Override
    public void showGeofences(List<Geofence> list) {
        // Stored so that marker clicks can resolve a geofence name by id.
        this.geofences = list;
        GeofenceManager geofenceManager = getMarkerComponent();
        if (geofenceManager != null) {
            geofenceManager.setItems(list);
        }
    }

    @Override
    public void showFilterRow(LocationFilterType locationFilterType) {
        // Builds the empty-result message for the active filter type; only ROUTE fills in a value,
        // the bike's name or an empty string when there is no bike or name.
        String message;
        switch (locationFilterType) {
            case DEALER:
                message = getString(R.string.no_dealer_found);
                break;
            case RANGE:
                message = getString(R.string.no_range);
                break;
            case ROUTE: {
                message = getString(R.string.no_route_found);
                Object[] objArr = new Object[1];
                Bike bike2 = this.bike;
                String name = bike2 != null ? bike2.getName() : null;
                if (name == null) {
                    name = "";
                }
                objArr[0] = name;
                message = String.format(message, Arrays.copyOf(objArr, 1));
                break;
            }
            case GEOFENCE:
                message = getString(R.string.no_geofence_found);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        ActionMessageFragment.Factory factory = ActionMessageFragment.FACTORY;
        String actionName = getString(R.string.filter);
        // The Filter action opens the history card through the navigator directly, which skips
        // showCard's check for an existing card.
        showCard(factory.newInstance(message, actionName, () -> {
            FragmentNavigator navigator = new FragmentNavigator();
            FragmentActivity requireActivity = requireActivity();
            navigator.showFragment(requireActivity, R.id.floatrContainer, BikeHistoryFragment.FACTORY.create(),
                    "com.privalio.component.history.cards");
            return Unit.INSTANCE;
        }), "com.privalio.component.history.cards");
    }

    @Override
    public void showLoading() {
        // Example: if a BikeHistoryFragment is already added, showCard does nothing and no second
        // loading card appears.
        showCard(BikeHistoryFragment.FACTORY.create(), "com.privalio.component.history.cards");
    }

    @Override
    public void showRoutes(List<Location> locationPoints) {
        // Stored so that route point clicks can be resolved to coordinates.
        this.locations = locationPoints;
        GestureComponent symbolComponent = getGestureComponent();
        if (symbolComponent != null) {
            symbolComponent.setItems(locationPoints);
        }
    }

    @Override
    public void showRange(int range) {
        // Without a bike or last location no range is drawn. The value is multiplied by 1000
        // before use, so 5 becomes 5000, and the model's callback shows the RANGE empty message.
        Bike bike2 = this.bike;
        if (bike2 != null) {
            Location location = bike2.getLastLocation();
            if (location != null) {
                CompassComponent pulsingCircleLayer = getCompassComponent();
                if (pulsingCircleLayer != null) {
                    pulsingCircleLayer.showRange(new RangeModel(location, range * 1000, () -> {
                        showFilterRow(LocationFilterType.RANGE);
                        return Unit.INSTANCE;
                    }));
                }
            }
        }
    }

    @Override
    public void showRouteWarning() {
        showCard(WelcomeFragment.FACTORY.create(), "com.privalio.component.history.cards");
    }

    /**
     * Does nothing while detached. Among the activity's added fragments, a match is decided by
     * exact class, not by tag, so at most one card of each class is added through this method.
     */
    public final void showCard(Fragment fragment, String tag) {
        if (isAdded()) {
            FragmentActivity requireActivity = requireActivity();
            FragmentManager supportFragmentManager = requireActivity.getSupportFragmentManager();
            boolean cardNotYetPresent = true;
            for (Fragment it : supportFragmentManager.getFragments()) {
                if (it.isAdded() && Intrinsics.areEqual(it.getClass(), fragment.getClass())) {
                    cardNotYetPresent = false;
                    break;
                }
            }
            if (cardNotYetPresent) {
                FragmentNavigator navigator = new FragmentNavigator();
                FragmentActivity requireActivity2 = requireActivity();
                navigator.showFragment(requireActivity2, R.id.floatrContainer, fragment, tag);
            }
        }
    }

    @Override
    public void onBackStackChanged() {
        // The map stays visible when the container is empty or holds a welcome or action message
        // card; any other card hides it and turns its gestures off.
        if (isAdded()) {
            FragmentActivity requireActivity = requireActivity();
            Fragment fragmentFloaty = requireActivity.getSupportFragmentManager().findFragmentById(R.id.floatrContainer);
            boolean mapVisible = false;
            if ((fragmentFloaty instanceof WelcomeFragment) || (fragmentFloaty instanceof ActionMessageFragment) || fragmentFloaty == null) {
                mapVisible = true;
            }
            setMapVisible(mapVisible);
            // An empty container also clears the dealer highlight, so no dealer stays selected
            // without its card.
            if (fragmentFloaty == null) {
                DealerListView locationComponent = getLocationComponent();
                if (locationComponent != null) {
                    locationComponent.clearSelection();
                }
            }
        }
    }

    @Override
    public void showDealers(List<Dealer> dealers2) {
        // Stored so that dealer clicks and notifyUpdated can match dealers by id.
        this.dealers = dealers2;
        DealerListView symbolComponent = getLocationComponent();
        if (symbolComponent != null) {
            symbolComponent.setItems(dealers2);
        }
    }

    @Override
    public void setLastUpdated(Date date2) {
        // The new date drives the isToday checks, so the all-defaults refresh hides the bike's
        // live location for a past day.
        this.date = date2;
        refreshBikeCardsWithDefaults(this, false, false, false, 7);
    }

    @Override
    public void notifyUpdated() {
        // In dealer focus mode the camera centres on the dealer whose id equals the bike's
        // dealerId. If there is no bike, no dealer id or no matching dealer, the general camera
        // fit runs instead.
        if (this.highlightDealer) {
            Dealer dealerToCenter = null;
            for (Dealer dealer : this.dealers) {
                Bike bike2 = this.bike;
                Integer dealerId = bike2 != null ? bike2.getDealerId() : null;
                if (dealerId != null && dealer.getId() == dealerId.intValue()) {
                    dealerToCenter = dealer;
                    break;
                }
            }

            if (dealerToCenter != null) {
                moveCameraToDealer(dealerToCenter);
                return;
            }
        }
        // The camera fits to the symbol component with the arguments true, 80 and 30.0.
        updateCamera(true, 80, 30.0, CollectionsKt.listOf(new DealerListPresenter<?, ?>[]{getSymbolComponent()}));
    }

    @Override
    public void setLoading(boolean loading) {
        LocationHistoryBinding locationHistory = this.binding;
        if (locationHistory != null) {
            locationHistory.setLoading(loading);
        }
    }

    @Override
    public void clearAll() {
        BikeLocationLayer zoomComponent;
        // Only the zoom layer is refreshed here, with the bike's last location when there is one.
        Bike bike2 = this.bike;
        if (bike2 != null) {
            Location it2 = bike2.getLastLocation();
            if (it2 != null && (zoomComponent = getZoomComponent()) != null) {
                zoomComponent.updateLocation(it2);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity requireActivity = requireActivity();
        // Registered on the activity's fragment manager, so it sees card changes in
        // floatrContainer; onDestroy removes the same listener.
        requireActivity.getSupportFragmentManager().addOnBackStackChangedListener(this);
        AppStore.getAppStore().dispatch(new FinishEvent());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = LocationHistoryBinding.inflate(inflater, container, false);
        Bundle arguments = getArguments();
        Integer targetLevel = null;
        // Opening from FROM_TS targets level 3; otherwise the level is left null.
        if (arguments != null && arguments.getBoolean("FROM_TS")) {
            targetLevel = 3;
        }
        Bundle arguments2 = getArguments();
        this.highlightDealer = arguments2 != null ? arguments2.getBoolean("HIGHLIGHT_DEALER", false) : false;
        // Runs after highlightDealer is read and before the level setup on the inflated root.
        prepareMap();
        LocationHistoryBinding locationHistory = this.binding;
        if (locationHistory != null) {
            View root = locationHistory.getRoot();
            if (root != null) {
                LevelUtil.Companion companion = LevelUtil.Companion;
                // Closing the level pops the history fragment entry inclusively.
                companion.setupLevel(root, requireActivity(), null, targetLevel, false, () -> {
                            FragmentActivity requireActivity = requireActivity();
                            requireActivity.getSupportFragmentManager().popBackStack(
                                    "com.privalio.component.history.fragment", 1);
                            return Unit.INSTANCE;
                        });
            }
        }
        LocationHistoryBinding locationHistory2 = this.binding;
        if (locationHistory2 != null) {
            return locationHistory2.getRoot();
        }
        // Reached only if binding is null, which cannot happen right after the inflate above.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener added in onCreate so the activity no longer calls back into a
        // destroyed fragment.
        requireActivity().getSupportFragmentManager().removeOnBackStackChangedListener(this);
        FilterPresenter filterPresenter = this.presenter;
        if (filterPresenter != null) {
            filterPresenter.detach();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is made on every view creation and attached to this FilterView.
        FilterPresenter filterPresenter = new FilterPresenter();
        this.presenter = filterPresenter;
        if (filterPresenter != null) {
            filterPresenter.attach(this);
        }
        LocationHistoryBinding locationHistory = this.binding;
        if (locationHistory != null) {
            locationHistory.setViewModel(this);
        }
        LocationHistoryBinding locationHistory2 = this.binding;
        // The map view and the switcher container come from the binding made in onCreateView, so
        // that method must have run first.
        setMapView(locationHistory2 != null ? locationHistory2.mapView : null);
        addMapFragment(R.id.mapSwitcherContainer);
    }

    @Override
    public void onComponentsReady() {
        // The first card is shown before the handlers are wired, so the reset inside
        // showInitialCard does not run through a handler.
        showInitialCard();
        setupCallbacks();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static BikeMapFragment newInstanceDefault(Companion companion, boolean z, boolean z2, int i,
                                                         Object marker) {
            // Bit 1 defaults fromHistory to false and bit 2 defaults focusOnDealer to false; the
            // marker argument is not read.
            return companion.newInstance((i & 1) != 0 ? false : z, (i & 2) != 0 ? false : z2);
        }

        public final BikeMapFragment newInstance(boolean fromHistory, boolean focusOnDealer) {
            BikeMapFragment fragment = new BikeMapFragment();
            Bundle arguments = new Bundle();
            // These keys are read back in onCreateView: FROM_TS picks the target level and
            // HIGHLIGHT_DEALER sets dealer focus.
            arguments.putBoolean("FROM_TS", fromHistory);
            arguments.putBoolean("HIGHLIGHT_DEALER", focusOnDealer);
            Unit unit = Unit.INSTANCE;
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
