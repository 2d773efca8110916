/*
 * Shows one recorded ride: a map with its track or the device's last position, its title, times,
 * distance, speed, start city and a warning for short or error-flagged rides. Ride, bike features
 * and locations arrive through LiveData observers on a RideViewModel scoped to this fragment.
 * While the fragment is stopped these updates are only stored and flagged, and onStart replays
 * them into the binding. The map is drawn through the inherited route and marker components,
 * either once they report ready or when locations arrive after the map style has loaded.
 * Page-change, refresh and reset callbacks select another ride, open a warning screen, or open the
 * summary or an ownership notice.
 */
package com.privalio.ride.list2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import com.privalio.axa.R;
import com.privalio.base.VisibilityListener;
import com.privalio.bike.service.RideRepository;
import com.privalio.util.AppUtils;
import com.privalio.util.BitFlags;
import com.privalio.util.MapUtils;
import com.privalio.util.analytics.Analytics;
import com.privalio.map.view.BaseMapFragment;
import com.privalio.map.overlay.DealerListPresenter;
import com.privalio.map.overlay.GeofenceManager;
import com.privalio.map.overlay.RouteComponent;
import com.privalio.component.phoneasgps.fragment.RideSummaryFactory;
import com.privalio.component.phoneasgps.fragment.RideWarningFactory;
import com.privalio.ridedashboard.model.DashboardType;
import com.privalio.ridedashboard.view.PageListener;
import com.privalio.ridedashboard.view.RideListActions;
import com.privalio.ride.detail.RideViewModel;
import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.ctkit.sdk.data.Location;
import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.ctkit.sdk.data.User;
import com.privalio.binding.ActionSheetBinding;
import com.privalio.binding.FragmentRideDetailsBinding;
import com.privalio.level.LevelUtil;
import com.privalio.services.lastlocation.LastLocationHelper;
import com.privalio.services.paag.location.update.LocationUpdateService;
import com.privalio.util.views.FragmentNavigator;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.joda.time.Seconds;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public final class RideDetailsFragment extends BaseMapFragment<Object> implements RideListActions, PageListener, VisibilityListener {
    /**
     * Shared builder for new instances; its marker constructor is the only public way to create
     * it.
     */
    public static final Factory FACTORY = new Factory((DefaultConstructorMarker) null);
    /**
     * True unless the bike features flag the bike as non-connected, and a null flag counts as
     * connected; it picks which restricted-edit message onReset shows.
     */
    private boolean connected;
    private FragmentRideDetailsBinding binding;
    /**
     * Parsed from the FRAGMENT_TYPE argument; stays null when that argument is absent, and then
     * onReset opens no summary.
     */
    private DashboardType fragmentType;
    /**
     * Last location list, either applied or held back while stopped; bindLocations replaces it,
     * and the map drawing and the marker-selection callback read it.
     */
    private ArrayList<Location> locations;
    /**
     * Set when an observer fires while stopped; onStart clears it and rebinds locations, details
     * and edit alpha once.
     */
    private boolean pendingRefresh;
    private Ride ride;
    /**
     * Starts true so that updates arriving before the first onStart are deferred; onStart and
     * onStop toggle it.
     */
    private boolean stopped;
    /**
     * Resolved on the first getViewModel call; the constructor shows how the store is found.
     */
    private final Lazy viewModelLazy;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores the id and the enum's string form; onViewCreated reads the string back with
         * DashboardType.valueOf, so it must match a constant name. A null fragmentType throws at
         * once from the Kotlin null check.
         */
        public final RideDetailsFragment newInstance(int id, DashboardType fragmentType) {
            Intrinsics.checkNotNullParameter(fragmentType, "fragmentType");
            RideDetailsFragment fragment = new RideDetailsFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("DETAILS_RIDE_ID", id);
            bundle.putString("FRAGMENT_TYPE", fragmentType.toString());
            Unit unit = Unit.INSTANCE;
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    /**
     * The view-model lazy uses this fragment as the store owner through FragmentOwnerProvider and
     * ViewModelStoreProvider; passing a null factory producer keeps the default factory.
     */
    public RideDetailsFragment() {
        Function0 ownerProducer = new FragmentOwnerProvider(this);
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RideViewModel.class), new ViewModelStoreProvider(ownerProducer), (Function0) null);
        this.locations = new ArrayList<>();
        this.stopped = true;
    }

    /**
     * Resolving the lazy reads the fragment's ViewModelStore, so this must only be called while
     * the fragment is attached.
     */
    private final RideViewModel getViewModel() {
        return (RideViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onShow() {
        // Hides the action-sheet card that onReset may have shown; does nothing while no binding
        // exists.
        FragmentRideDetailsBinding rideDetailsBinding = this.binding;
        if (rideDetailsBinding != null) {
            new FragmentNavigator().hideCard(requireContext(), rideDetailsBinding.actionSheet.cardView);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = FragmentRideDetailsBinding.inflate(inflater, container, false);
        FragmentRideDetailsBinding rideDetailsBinding = this.binding;
        if (rideDetailsBinding != null) {
            View root = rideDetailsBinding.getRoot();
            if (root != null) {
                LevelUtil.Companion companion = LevelUtil.Companion;
                Intrinsics.checkNotNullExpressionValue(root, "it");
                companion.setupLevel(root, requireActivity(), null, null, false, null);
            }
        }
        ViewDataBinding viewDataBinding = this.binding;
        return viewDataBinding != null ? viewDataBinding.getRoot() : null;
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "paag.rideDetails");
        Context context = getContext();
        PackageManager packageManager = context != null ? context.getPackageManager() : null;
        bundle.putString("screen_class", String.valueOf(packageManager != null ? packageManager.getClass() : null));
        Analytics.instance.getEventLogger().logEvent("view_item", bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.stopped = false;
        // Replays what the observers stored while stopped, in the order locations, details, edit
        // alpha, so the track check in bindLocations sees the latest stored ride.
        if (this.pendingRefresh) {
            this.pendingRefresh = false;
            bindLocations(this.locations);
            bindRideDetails();
            updateEditAlpha();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        this.stopped = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the addPageListener call made in onViewCreated.
        RideSummaryFactory.INSTANCE.removePageListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        DashboardType dashboardType = null;
        // Bundle.getInt yields 0 when the id key is absent; the value is null only when there are
        // no arguments at all.
        Integer valueOf = arguments != null ? Integer.valueOf(arguments.getInt("DETAILS_RIDE_ID")) : null;
        Bundle arguments2 = getArguments();
        String typeName;
        if (arguments2 != null && (typeName = arguments2.getString("FRAGMENT_TYPE")) != null) {
            Intrinsics.checkNotNullExpressionValue(typeName, "it");
            // Enum valueOf throws IllegalArgumentException for a name that matches no constant.
            dashboardType = DashboardType.valueOf(typeName);
        }
        this.fragmentType = dashboardType;
        // The ride is selected before the observers attach; LiveData hands them the current value
        // once the view lifecycle is active.
        getViewModel().selectRide(valueOf);
        FragmentRideDetailsBinding rideDetailsBinding = this.binding;
        if (rideDetailsBinding != null) {
            // Hands this fragment to the layout both as ride model and as action-sheet item.
            rideDetailsBinding.setRideModel(this);
            ActionSheetBinding actionSheetBinding = rideDetailsBinding.actionSheet;
            Intrinsics.checkNotNullExpressionValue(actionSheetBinding, "editWarningFloatr");
            actionSheetBinding.setItem(this);
            RideSummaryFactory.INSTANCE.addPageListener(this);
            setMapView(rideDetailsBinding.mapView);
            // Starts hidden; bindRideDetails later sets visibility from the ride distance.
            rideDetailsBinding.setVisible(false);
        }
        observeViewModel();
    }

    /**
     * Clears the drawn route, then draws every stored location or, when there are none, a single
     * point at the service's last known device location, and finally fits the camera. With no
     * locations and no last location, only the clear and the camera fit happen.
     */
    private final void updateMapLocation() {
        RouteComponent presenter;
        RouteComponent presenter2 = getRouteComponent();
        if (presenter2 != null) {
            presenter2.clear();
        }
        if (this.locations.isEmpty()) {
            android.location.Location location = LocationUpdateService.Companion.getLastLocation();
            // Wraps the platform location in the SDK Location with only latitude and longitude
            // filled in.
            Location lastLocation = location != null ? new Location((String) null, location.getLatitude(), location.getLongitude(), (Date) null, 0, 0, false) : null;
            if (!(lastLocation == null || (presenter = getRouteComponent()) == null)) {
                presenter.setLocation(lastLocation);
            }
        } else {
            RouteComponent presenter3 = getRouteComponent();
            if (presenter3 != null) {
                presenter3.drawLocations(this.locations);
            }
        }
        // Runs in both branches so the camera follows whatever was just drawn.
        fitMapToBounds();
    }

    /**
     * Ties the ride, bike-feature and location observers to the view lifecycle, so they end at
     * onDestroyView and are added again on the next onViewCreated.
     */
    private final void observeViewModel() {
        getViewModel().getRide().observe(getViewLifecycleOwner(), new Observer<Ride>() {
            @Override
            public final void onChanged(Ride updatedRide) {
                // While stopped, keep the ride and apply it in onStart
                if (stopped) {
                    pendingRefresh = true;
                    // The ride is stored even when it is null, unlike on the started path; onStart
                    // then binds whatever is stored.
                    ride = updatedRide;
                    return;
                }
                // Once started, a null ride leaves the previous ride and its bindings untouched.
                if (updatedRide == null) {
                    return;
                }
                ride = updatedRide;
                bindRideDetails();
                updateEditAlpha();
            }
        });
        getViewModel().getBikeFeatures().observe(getViewLifecycleOwner(), new Observer<BikeFeatures>() {
            @Override
            public final void onChanged(BikeFeatures features) {
                if (features == null) {
                    return;
                }
                // Example: getNonConnected() of TRUE gives false, while FALSE or null gives true.
                connected = !Intrinsics.areEqual(features.getNonConnected(), Boolean.TRUE);
            }
        });
        observeLocations();
    }

    private final void observeLocations() {
        getViewModel().getLocations().observe(getViewLifecycleOwner(), new Observer<ArrayList<Location>>() {
            @Override
            public final void onChanged(ArrayList<Location> list) {
                // While stopped, keep the locations and apply them in onStart
                if (stopped) {
                    pendingRefresh = true;
                    // While stopped the list must not be null, because this check throws on null;
                    // once started, a null list is simply ignored.
                    Intrinsics.checkNotNullExpressionValue(list, "it");
                    locations = list;
                    return;
                }
                if (list == null) {
                    return;
                }
                bindLocations(list);
            }
        });
    }

    /**
     * Resets the start address to the unknown placeholder, then asks the view model for the city
     * of the first ride location, or of the device's last location when the list is empty. The
     * city observer writes the result into the start address. The method stores the list and draws
     * the track once the ride is known, the map style has loaded and the distance exceeds 100.
     */
    private final void bindLocations(ArrayList<Location> locations2) {
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        LastLocationHelper lastLocationHelper = new LastLocationHelper(requireContext);
        FragmentRideDetailsBinding rideDetailsBinding = this.binding;
        if (rideDetailsBinding != null) {
            rideDetailsBinding.setStartAddress(getString(R.string.widget_location_unknown));
        }
        // Every call adds another observer on the city LiveData, each tied to the view lifecycle
        // and writing to the current binding.
        getViewModel().getCity().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public final void onChanged(String city) {
                FragmentRideDetailsBinding currentBinding = binding;
                if (currentBinding != null) {
                    currentBinding.setStartAddress(city);
                }
            }
        });
        if (locations2.isEmpty()) {
            // With no ride locations and no last known device location, no city is requested and
            // the placeholder stays.
            android.location.Location location = LocationUpdateService.Companion.getLastLocation();
            if (location != null) {
                getViewModel().loadCity(lastLocationHelper, location.getLatitude(), location.getLongitude());
            }
        } else {
            RideViewModel viewModel2 = getViewModel();
            viewModel2.loadCity(lastLocationHelper, locations2.get(0).getLat(), locations2.get(0).getLon());
        }
        this.locations = locations2;
        Ride currentRide = this.ride;
        // A distance of exactly 100 is not short in bindRideDetails, yet it does not draw the
        // track here either; shorter rides get their track from onComponentsReady.
        if (currentRide != null && getStyleLoaded() && currentRide.getDistanceTraveled() > 100.0d) {
            showRideTrack();
        }
    }

    /**
     * Fills the title, visibility, loading and warning state, date range, active and total time,
     * average speed and distance from the stored ride; it does nothing without both a binding and
     * a ride.
     */
    private final void bindRideDetails() {
        String activeTime;
        int i;
        String rideName;
        FragmentRideDetailsBinding rideDetailsBinding = this.binding;
        if (rideDetailsBinding != null) {
            Ride currentRide = this.ride;
            if (currentRide != null) {
                // An unnamed ride gets a generated name from RideRepository, passed through
                // translateKey with the context.
                if (currentRide.getName() == null) {
                    String rideName2 = new RideRepository().rideName(currentRide);
                    AppUtils instance = AppUtils.INSTANCE;
                    Context requireContext3 = requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                    rideName = instance.translateKey(rideName2, requireContext3);
                } else {
                    rideName = currentRide.getName();
                }
                rideDetailsBinding.titleView.setText(rideName);
                double distance = currentRide.getDistanceTraveled();
                // The flag i is 1 for rides under 100 and 0 otherwise; it drives both the layout's
                // visible flag and the warning path.
                if (distance < ((double) 100)) {
                    i = 1;
                } else {
                    i = 0;
                }
                // The visible flag is therefore true only for short rides: a distance of 80 sets
                // it true, and 250 sets it false.
                rideDetailsBinding.setVisible(i == 1);
                if (i == 1) {
                    rideDetailsBinding.setLoading(true);
                    bindWarningText();
                } else {
                    Collection list = null;
                    Integer errorMask = currentRide.getErrorMask();
                    // A longer ride shows the loading state and warning only when its error mask
                    // is present and has at least one set bit.
                    if (!(errorMask == null || (list = BitFlags.listSetBits(errorMask.intValue())) == null || !(!list.isEmpty()))) {
                        rideDetailsBinding.setLoading(true);
                        bindWarningText();
                    }
                }
                String dateVal = null;
                // The date range is written only when a start date exists; the start uses the
                // dashboard pattern and the end uses the widget pattern, joined with a hyphen.
                Date startDate = currentRide.getStartDate();
                if (startDate != null) {
                    AppUtils instance2 = AppUtils.INSTANCE;
                    Context requireContext2 = requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    String startDate2 = instance2.formatDate(requireContext2, R.string.date_pattern_dashboard, startDate);
                    Date endDate = currentRide.getEndDate();
                    if (endDate != null) {
                        Context requireContext = requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        dateVal = instance2.formatDate(requireContext, R.string.widget_date_pattern, endDate);
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append(startDate2);
                    sb.append("-");
                    sb.append(dateVal);
                    TextView textView = rideDetailsBinding.durationView;
                    Intrinsics.checkNotNullExpressionValue(textView, "rideSummaryDateText");
                    textView.setText(sb.toString());
                }
                // Formats millisecond amounts as minutes and seconds in UTC, so the local zone
                // offset does not shift the printed value.
                DateTimeFormatter minSecFormat = DateTimeFormat.forPattern("mm:ss").withZone(DateTimeZone.UTC);
                // Measures the ride both in whole seconds, for the comparison with active time,
                // and as a Duration, for printing.
                Seconds totalDuration = Seconds.secondsBetween(new DateTime(currentRide.getStartDate()), new DateTime(currentRide.getEndDate()));
                Duration totalDurationMillis = new Duration(new DateTime(currentRide.getStartDate()), new DateTime(currentRide.getEndDate()));
                Number activeTimeSeconds = currentRide.getActiveTime();
                if (activeTimeSeconds != null) {
                    // Example: a start-to-end span of 125 seconds with an active time of 123
                    // differs by 2, which is below three, so "02:05" is shown; an active time of
                    // 100 differs by 25 and prints "01:40".
                    int timeSec = activeTimeSeconds.intValue();
                    // Use the full duration when the active time is within three seconds of it
                    if (totalDuration.minus(timeSec).compareTo(Seconds.THREE) < 0) {
                        String print = minSecFormat.print(totalDurationMillis.getMillis());
                        if (print == null) {
                            // The "0:00" fallback applies only if the formatter returns null.
                            print = "0:00";
                        }
                        activeTime = print;
                    } else {
                        String print2 = minSecFormat.print((long) (timeSec * 1000));
                        if (print2 == null) {
                            print2 = "0:00";
                        }
                        activeTime = print2;
                    }
                    // Without an active time, the start-time field keeps its previous value.
                    rideDetailsBinding.setStartTime(activeTime);
                }
                String print3 = minSecFormat.print(totalDurationMillis.getMillis());
                if (print3 == null) {
                    print3 = "0:00";
                }
                // The end-time field always shows the full start-to-end duration in the same mm:ss
                // form.
                rideDetailsBinding.setEndTime(print3);
                rideDetailsBinding.setAverageSpeed(String.valueOf(currentRide.getAverageSpeed()));
                // Example: a traveled distance of 12345 becomes 12.345 before roundToCents.
                rideDetailsBinding.setDistance(String.valueOf(AppUtils.INSTANCE.roundToCents(currentRide.getDistanceTraveled() / ((double) 1000))));
                // The end address is always cleared to null.
                rideDetailsBinding.setEndAddress((String) null);
            }
        }
    }

    /**
     * Appends the learn-more text after one space and underlines only that appended part. Example:
     * a message of 11 characters plus a link text of 10 characters gives a span from 12 to 22,
     * leaving the message and the space plain.
     */
    private final SpannableString appendLearnMoreLink(String text) {
        String learnMore = getString(R.string.track_ride_details_learn);
        Intrinsics.checkNotNullExpressionValue(learnMore, "getString(R.string.track_ride_details_learn)");
        SpannableString spannableString = new SpannableString(text + ' ' + learnMore);
        spannableString.setSpan(new UnderlineSpan(), text.length() + 1, text.length() + learnMore.length() + 1, 33);
        return spannableString;
    }

    /**
     * Shows distanceView fully opaque when the signed-in user's id equals the ride's user id, and
     * at 0.4 alpha otherwise; when both the user and the ride are missing, the two nulls compare
     * equal and the view stays opaque.
     */
    private final void updateEditAlpha() {
        FragmentRideDetailsBinding rideDetailsBinding = this.binding;
        if (rideDetailsBinding != null) {
            User user = getViewModel().getUser();
            Integer userId = user != null ? Integer.valueOf(user.getId()) : null;
            Ride currentRide = this.ride;
            boolean isOwner = Intrinsics.areEqual(userId, currentRide != null ? Integer.valueOf(currentRide.getUserId()) : null);
            TextView editTextView = rideDetailsBinding.distanceView;
            Intrinsics.checkNotNullExpressionValue(editTextView, "editTextView");
            editTextView.setAlpha(isOwner ? 1.0f : 0.4f);
        }
    }

    @Override
    public void onPageChanged(int page) {
        getViewModel().selectRide(page, true);
    }

    @Override
    public void onComponentsReady() {
        showRideTrack();
    }

    /**
     * Enables map interaction, redraws the route or the fallback point, and installs a selection
     * callback on the route component. The callback reads the locations field at call time, so it
     * follows later bindLocations updates. It takes the first location whose id equals the
     * selected id, highlights it in the marker component and animates the camera to it over 400
     * ms. A null selected id or no match leaves the map as it is.
     */
    private final void showRideTrack() {
        setInteractionEnabled(true);
        updateMapLocation();
        RouteComponent routeComponent = getRouteComponent();
        if (routeComponent != null) {
            routeComponent.setOnIdSelected(new Function1<String, Unit>() {
                @Override
                public Unit invoke(String selectedId) {
                    ArrayList<Location> matches = new ArrayList<>();
                    for (Location candidate : locations) {
                        String id = candidate.getId();
                        if (id != null && id.equals(selectedId)) {
                            matches.add(candidate);
                        }
                    }
                    Location location = CollectionsKt.getOrNull(matches, 0);
                    if (location != null) {
                        GeofenceManager markerComponent = getMarkerComponent();
                        if (markerComponent != null) {
                            markerComponent.selectLocation(location);
                        }
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(new LatLng(location.getLat(), location.getLon()));
                        MapboxMap mapboxMap = getMapboxMap();
                        if (mapboxMap != null) {
                            mapboxMap.animateCamera(cameraUpdate, 400);
                        }
                    }
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Chooses the warning text from the stored ride's distance and error mask and writes it to the
     * warning title; both a ride and a binding are required.
     */
    private final void bindWarningText() {
        Ride currentRide = this.ride;
        if (currentRide != null) {
            FragmentRideDetailsBinding rideDetailsBinding = this.binding;
            if (rideDetailsBinding != null) {
                boolean tooShort = currentRide.getDistanceTraveled() < 100.0d;
                TextView warningTextView = rideDetailsBinding.warning.titleText;
                Intrinsics.checkNotNullExpressionValue(warningTextView, "rideWarning.warningTextView");
                CharSequence warningText;
                Integer errorMask = currentRide.getErrorMask();
                ArrayList<Integer> errorBits = errorMask != null ? BitFlags.listSetBits(errorMask) : null;
                // Short rides without errors get the plain notice; all other cases get a learn-more link
                if (tooShort && (errorMask == null || (errorBits != null && errorBits.isEmpty()))) {
                    warningText = getString(R.string.track_ride_details_short);
                } else {
                    String message;
                    // Checks run in order: short with bit 3, 1 or 2 first, then bit 3, 1 or 2
                    // alone, and the first hit wins. Example: a short ride whose set bits are 1
                    // and 2 gets track_ride_details_multi_short_gps, since bit 3 is absent and bit
                    // 1 is checked before bit 2.
                    if (tooShort && errorBits != null && errorBits.contains(3)) {
                        message = getString(R.string.track_ride_details_multi_short_gps_bluetooth);
                    } else if (tooShort && errorBits != null && errorBits.contains(1)) {
                        message = getString(R.string.track_ride_details_multi_short_gps);
                    } else if (tooShort && errorBits != null && errorBits.contains(2)) {
                        message = getString(R.string.track_ride_details_multi_short_bluetooth);
                    } else if (errorBits != null && errorBits.contains(3)) {
                        message = getString(R.string.track_ride_details_multi_gps_bluetooth);
                    } else if (errorBits != null && errorBits.contains(1)) {
                        message = getString(R.string.track_ride_details_warning_gps);
                    } else if (errorBits != null && errorBits.contains(2)) {
                        message = getString(R.string.track_ride_details_warning_ble);
                    } else {
                        message = getString(R.string.track_ride_details_multi_gps_bluetooth);
                    }
                    warningText = appendLearnMoreLink(message);
                }
                warningTextView.setText(warningText);
            }
        }
    }

    /**
     * Moves the camera without animation to the route component's bounds with a padding of 48. It
     * falls back to the MapUtils default bounds when there is no route component or it reports no
     * bounds; without a map, nothing moves.
     */
    private final void fitMapToBounds() {
        LatLngBounds bounds;
        DealerListPresenter presenter = getRouteComponent();
        if (presenter != null) {
            bounds = presenter.getBounds();
        } else {
            bounds = null;
        }
        LatLngBounds defaultBounds = MapUtils.INSTANCE.defaultBounds();
        if (bounds != null) {
            MapboxMap mapboxMap = getMapboxMap();
            if (mapboxMap != null) {
                mapboxMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 48));
                return;
            }
            return;
        }
        MapboxMap mapboxMap2 = getMapboxMap();
        if (mapboxMap2 != null) {
            mapboxMap2.moveCamera(CameraUpdateFactory.newLatLngBounds(defaultBounds, 48));
        }
    }

    @Override
    public void onRefresh() {
        Ride it = this.ride;
        if (it != null) {
            if (it.getDistanceTraveled() < ((double) 100)) {
                Integer errorMask = it.getErrorMask();
                if (errorMask != null) {
                    ArrayList<Integer> list = BitFlags.listSetBits(errorMask);
                    if (list != null && list.isEmpty()) {
                        return;
                    }
                }
                if (it.getErrorMask() == null) {
                    return;
                }
            }
            // Needs an attached activity; when getActivity returns null, nothing happens.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                LevelUtil.Companion companion = LevelUtil.Companion;
                Intrinsics.checkNotNullExpressionValue(activity, "this");
                companion.navigateToLevel(activity, RideWarningFactory.INSTANCE.newInstance(false, it.getId()), "com.privalio.component.phoneasgps.fragment.RideWarningFragment", null, R.id.level_container);
            }
        }
    }

    @Override
    public void onReset() {
        FragmentRideDetailsBinding rideDetailsBinding = this.binding;
        if (rideDetailsBinding != null) {
            User user = getViewModel().getUser();
            Integer valueOf = user != null ? Integer.valueOf(user.getId()) : null;
            Ride ride2 = this.ride;
            Integer num = ride2 != null ? Integer.valueOf(ride2.getUserId()) : null;
            // Uses the same id comparison as updateEditAlpha, so a missing user together with a
            // missing ride counts as the owner.
            if (!Intrinsics.areEqual((Object) valueOf, (Object) num)) {
                rideDetailsBinding.setRideTitle(getString(this.connected ? R.string.edit_ride_restricted_floatr_description_ck300 : R.string.edit_ride_restricted_floatr_description_paag));
                new FragmentNavigator().showCard(requireContext(), rideDetailsBinding.actionSheet.cardView);
                new FragmentNavigator().shake(requireContext(), rideDetailsBinding.actionSheet.cardView);
                return;
            }
            DashboardType fragmentType2 = this.fragmentType;
            // Without a fragment type, for example when the argument was missing, the owner path
            // does nothing.
            if (fragmentType2 != null) {
                Ride selectedRide = this.ride;
                if (selectedRide != null) {
                    LevelUtil.Companion companion = LevelUtil.Companion;
                    FragmentActivity requireActivity = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    companion.navigateToLevel(requireActivity, RideSummaryFactory.INSTANCE.newInstance(selectedRide.getId(), fragmentType2), "com.privalio.component.phoneasgps.fragment.RideSummaryFragment", null, R.id.level_container);
                }
            }
        }
    }
}
