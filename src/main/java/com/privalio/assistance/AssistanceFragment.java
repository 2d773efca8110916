/*
 * Shows the roadside-assistance screen: a map that cannot be moved by gestures, centred on the
 * bike's last location, with the bike's frame number, its reverse-geocoded address on the second
 * button and the insurance policy number. onCreateView inflates the binding and hands the map view
 * to the base map fragment, and onViewCreated attaches AssistancePresenter, whose onViewAttached
 * calls showBike and showInsurance. Centering can start from showBike or from onComponentsReady,
 * whichever finds the map present. lastLocation carries the location between the two, and centered
 * limits the move to once per view. onDestroyView detaches the presenter and resets binding and
 * centered.
 */
package com.privalio.assistance;

import android.content.Context;
import android.location.Address;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.binding.FragmentAssistanceBinding;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Insurance;
import com.privalio.ctkit.sdk.data.Location;
import com.privalio.level.LevelUtil;
import com.privalio.map.view.BaseMapFragment;
import com.privalio.map.overlay.AssistanceMarkerLayer;
import com.privalio.util.AppUtils;
import com.privalio.util.MapUtils;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.UiSettings;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import pl.charmas.android.reactivelocation2.ReactiveLocationProvider;

public final class AssistanceFragment extends BaseMapFragment<Object> implements AssistanceView {
    /**
     * Returned by getFragmentTag and Companion.getTag.
     */
    private static String tag = "assistance";
    public static final Companion companion = new Companion(null);
    /**
     * Null before onCreateView and after onDestroyView, which is why each use is null-checked.
     */
    private FragmentAssistanceBinding binding;
    /**
     * Set once the camera has moved for the current view; cleared in onDestroyView so a recreated
     * view centres again.
     */
    private boolean centered;
    /**
     * Kept by showBike so onComponentsReady can still centre when the map was not ready as the
     * bike arrived.
     */
    private Location lastLocation;
    /**
     * Built with the fragment; its constructor reads the bike and insurance from the app store at
     * that moment.
     */
    private AssistancePresenter presenter = new AssistancePresenter();

    // Reverse geocodes the location into "street number, locality".
    private final Observable<String> geocodeLocation(Location location) {
        // Asks for at most one address (the last argument, 1), runs the lookup on the IO scheduler
        // and delivers on the main thread so subscribers can touch views.
        Observable<String> result = new ReactiveLocationProvider(requireContext())
                .getReverseGeocodeObservable(location.getLat(), location.getLon(), 1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).flatMap(new Function<List<Address>, ObservableSource<?
                        extends String>>() {
                    @Override
                    public ObservableSource<? extends String> apply(List<Address> it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        Observable<String> nested;
                        // An empty address list gives an empty observable, so the subscriber's
                        // accept never runs and the button keeps its current text.
                        if (!it.isEmpty()) {
                            Address address = it.get(0);
                            // The same lookup is issued again and its emission is mapped by
                            // AddressFormatter using the first address of the outer lookup, e.g.
                            // "Main St", "12", "Springfield" gives "Main St 12, Springfield".
                            nested =
                                    new ReactiveLocationProvider(requireContext())
                                            .getReverseGeocodeObservable(location.getLat(), location.getLon(), 1).subscribeOn(
                                                    Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread()).flatMap(
                                                    new AddressFormatter(address));
                        } else {
                            nested = Observable.empty();
                        }
                        return nested;
                    }
                });
        Intrinsics.checkNotNullExpressionValue(result, "ReactiveLocationProvider\u2026          }\n            }");
        return result;
    }

    /**
     * Moves the camera at most once per view, and only when both a map and a location exist; later
     * calls return early while centered is true.
     */
    private void centerMap(Location location) {
        // When either is missing, centered stays false, so a later call from showBike or
        // onComponentsReady can still centre.
        if (getMapboxMap() != null && location != null) {
            if (!centered) {
                centered = true;
                MapboxMap mapboxMap = getMapboxMap();
                if (mapboxMap != null) {
                    // Frames the bounds from MapUtils.circleBounds with 100.0 around the location,
                    // with a padding of 20 for newLatLngBounds.
                    mapboxMap.moveCamera(CameraUpdateFactory.newLatLngBounds(MapUtils.INSTANCE
                            .circleBounds(100.0, location.getLat(), location.getLon()), 20));
                }
                // The marker layer may be null; then only the camera moves.
                AssistanceMarkerLayer markerLayer = getAttributionComponent();
                if (markerLayer != null) {
                    markerLayer.updateLocation(location);
                }
            }
        }
    }

    @Override
    public void showInsurance(Insurance insurance) {
        TextView bodyTextView;
        Intrinsics.checkNotNullParameter(insurance, "insurance");
        FragmentAssistanceBinding assistanceBinding = this.binding;
        if (!(assistanceBinding == null || (bodyTextView = assistanceBinding.bodyTextView) == null)) {
            bodyTextView.setText(insurance.getPolisNumber());
        }
    }

    @Override
    public void showBike(Bike bike) {
        TextView headerTextView;
        Location bikeLocation;
        if (!(bike == null || (bikeLocation = bike.getLastLocation()) == null)) {
            // Geocoding calls requireContext, so it is skipped while the fragment is detached; the
            // location is still stored and centering is tried.
            if (getContext() != null) {
                // Lookup failures go to ErrorLogger, which prints them instead of letting the
                // subscription fail unhandled.
                geocodeLocation(bikeLocation).subscribe(new Consumer<String>() {
                    @Override
                    public final void accept(String text) {
                        Button button;
                        // Reads binding when the result arrives, so a result that comes after
                        // onDestroyView finds null and is dropped.
                        FragmentAssistanceBinding assistanceBinding = AssistanceFragment.this.binding;
                        if (!(assistanceBinding == null || (button = assistanceBinding.secondButton) == null)) {
                            button.setText(text);
                        }
                    }
                }, ErrorLogger.INSTANCE);
            }
            // Stored before centerMap so onComponentsReady can retry if the map is not ready yet.
            this.lastLocation = bikeLocation;
            centerMap(bikeLocation);
        }
        FragmentAssistanceBinding assistanceBinding = this.binding;
        if (!(assistanceBinding == null || (headerTextView = assistanceBinding.headerTextView) == null)) {
            headerTextView.setText(bike != null ? bike.getFrameNumber() : null);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view;
        MapView mapView;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = FragmentAssistanceBinding.inflate(inflater, container, false);
        FragmentAssistanceBinding assistanceBinding = this.binding;
        if (!(assistanceBinding == null || (view = assistanceBinding.getRoot()) == null)) {
            // The last parameters are passed at their default values.
            LevelUtil.Companion.setupLevel(view, requireActivity(), null, null,
                    false, null);
        }
        FragmentAssistanceBinding assistanceBinding2 = this.binding;
        if (!(assistanceBinding2 == null || (mapView = assistanceBinding2.mapView) == null)) {
            setMapView(mapView);
        }
        ViewDataBinding viewDataBinding = this.binding;
        // Returns null if no binding was produced.
        return viewDataBinding != null ? viewDataBinding.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        // Detached before the binding is cleared; centered is reset so the next view centres
        // again.
        presenter.detach();
        super.onDestroyView();
        binding = null;
        centered = false;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Map setup already started when onCreateView handed the map view to setMapView, which
        // requests the map (getMapAsync).
        FragmentAssistanceBinding assistanceBinding = this.binding;
        if (assistanceBinding != null) {
            // Hands the fragment to the layout's data binding as its view model.
            assistanceBinding.setViewModel(this);
        }
        // Attached once the views exist, so showBike and showInsurance reach them; detached in
        // onDestroyView.
        presenter.attachView(this);
    }

    @Override
    public void callRoadsideAssistance() {
        AppUtils appUtils = AppUtils.instance;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        String phoneNumber = getString(R.string.ROADSIDE_ASSISTANCE_PHONE_NUMBER);
        Intrinsics.checkNotNullExpressionValue(phoneNumber, "getString(R.string.ROADS\u2026_ASSISTANCE_PHONE_NUMBER)");
        appUtils.dialNumber(context, phoneNumber);
    }

    @Override
    public void onComponentsReady() {
        UiSettings uiSettings;
        UiSettings uiSettings2;
        UiSettings uiSettings3;
        MapboxMap mapboxMap = getMapboxMap();
        if (mapboxMap != null && (uiSettings3 = mapboxMap.getUiSettings()) != null) {
            uiSettings3.setAllGesturesEnabled(false);
        }
        MapboxMap mapboxMap2 = getMapboxMap();
        if (mapboxMap2 != null && (uiSettings2 = mapboxMap2.getUiSettings()) != null) {
            uiSettings2.setLogoEnabled(false);
        }
        MapboxMap mapboxMap3 = getMapboxMap();
        if (mapboxMap3 != null && (uiSettings = mapboxMap3.getUiSettings()) != null) {
            uiSettings.setAttributionEnabled(false);
        }
        centerMap(lastLocation);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Same value as the static getFragmentTag.
         */
        public final String getTag() {
            return AssistanceFragment.getFragmentTag();
        }

        public final AssistanceFragment newInstance() {
            // The arguments bundle is empty; the fragment needs no input.
            Bundle bundle = new Bundle();
            AssistanceFragment fragment = new AssistanceFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    /**
     * Static access to the binding, which is null outside the view's lifetime.
     */
    public static final FragmentAssistanceBinding getBinding(AssistanceFragment fragment) {
        return fragment.binding;
    }

    public static final String getFragmentTag() {
        return tag;
    }
}
