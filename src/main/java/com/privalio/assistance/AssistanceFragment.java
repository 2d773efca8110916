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
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.a0;

import g.a.d0.g_2;
import g.a.d0.o;
import g.a.m_2;
import g.a.r;

import java.util.List;

import kotlin.y.c.l_2;

/**
 * Roadside assistance screen: a map centered on the bike's last location, its address, frame
 * number and insurance number.
 */
public final class AssistanceFragment extends BaseMapFragment<Object> implements AssistanceView {
    /**
     * Fragment tag returned by Companion.getTag.
     */
    private static String tag = "assistance";
    public static final Companion companion = new Companion(null);
    private FragmentAssistanceBinding binding;
    /**
     * Set on the first successful centering so later location updates do not move the camera
     * again.
     */
    private boolean centered;
    /**
     * Kept so onComponentsReady can center the map once the map becomes available after showBike.
     */
    private Location lastLocation;
    private AssistancePresenter presenter = new AssistancePresenter();

    // Reverse geocodes the location into "street number, locality".
    private final m_2<String> geocodeLocation(Location location) {
        // Runs the lookup on a background scheduler and delivers on the main thread; only the
        // first result is asked for.
        m_2<String> result = new m.a.a.a.a(requireContext())
                .a(location.getLat(), location.getLon(), 1).subscribeOn(g.a.i0.a.c())
                .observeOn(g.a.b0.b.a.a()).flatMap(new o<List<Address>, r<?
                        extends String>>() {
                    @Override
                    public r<? extends String> apply(List<Address> it) {
                        l_2.e(it, "it");
                        m_2<String> nested;
                        if (!it.isEmpty()) {
                            Address address = it.get(0);
                            // A second lookup runs for the same point; the formatter ignores its
                            // result and uses the address from the first.
                            nested =
                                    new m.a.a.a.a(requireContext())
                                            .a(location.getLat(), location.getLon(), 1).subscribeOn(
                                                    g.a.i0.a.c())
                                            .observeOn(g.a.b0.b.a.a()).flatMap(
                                                    new AddressFormatter(address));
                        } else {
                            // No address found completes without a value, so the button text stays
                            // unchanged.
                            nested = m_2.empty();
                        }
                        return nested;
                    }
                });
        // Not null check only; the message text has no effect.
        l_2.d(result, "ReactiveLocationProvider\u2026          }\n            }");
        return result;
    }

    /**
     * Needs both the map and a location; called from showBike and from onComponentsReady,
     * whichever comes with both ready.
     */
    private void centerMap(Location location) {
        if (getMapboxMap() != null && location != null) {
            if (!centered) {
                centered = true;
                com.mapbox.mapboxsdk.maps.l_2 mapboxMap = getMapboxMap();
                if (mapboxMap != null) {
                    // Fits the camera to a circle of radius 100.0 around the location with 20
                    // padding.
                    mapboxMap.x(com.mapbox.mapboxsdk.camera.b.c(MapUtils.INSTANCE
                            .circleBounds(100.0, location.getLat(), location.getLon()), 20));
                }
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
        l_2.e(insurance, "insurance");
        FragmentAssistanceBinding assistanceBinding = this.binding;
        // Shows the policy number in the body text; does nothing once the view is destroyed.
        if (!(assistanceBinding == null || (bodyTextView = assistanceBinding.bodyTextView) == null)) {
            bodyTextView.setText(insurance.getPolisNumber());
        }
    }

    @Override
    public void showBike(Bike bike) {
        TextView headerTextView;
        Location bikeLocation;
        // A bike without a last location gets no address, no saved location and no centering, but
        // the header still shows its frame number.
        if (!(bike == null || (bikeLocation = bike.getLastLocation()) == null)) {
            // Skipped when detached, because the lookup needs a context.
            if (getContext() != null) {
                geocodeLocation(bikeLocation).subscribe(new g_2<String>() {
                    @Override
                    public final void b(String text) {
                        Button button;
                        FragmentAssistanceBinding assistanceBinding = AssistanceFragment.this.binding;
                        // The result may arrive after onDestroyView; the binding is null then and
                        // the text is dropped.
                        if (!(assistanceBinding == null || (button = assistanceBinding.secondButton) == null)) {
                            button.setText(text);
                        }
                    }
                }, ErrorLogger.INSTANCE);
            }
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
        // Attached in onCreate, so the presenter can call showBike before the view exists; the
        // binding null checks cover that.
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view;
        MapView mapView;
        l_2.e(inflater, "inflater");
        // Inflated without attaching; the returned root is added by the framework.
        binding = FragmentAssistanceBinding.inflate(inflater, container, false);
        FragmentAssistanceBinding assistanceBinding = this.binding;
        if (!(assistanceBinding == null || (view = assistanceBinding.t()) == null)) {
            // The mask 60 leaves the last parameters at their defaults.
            LevelUtil.Companion.setupLevel(LevelUtil.companion, view, requireActivity(), null, null,
                    false, null, 60, null);
        }
        FragmentAssistanceBinding assistanceBinding2 = this.binding;
        if (!(assistanceBinding2 == null || (mapView = assistanceBinding2.mapView) == null)) {
            setMapView(mapView);
        }
        ViewDataBinding viewDataBinding = this.binding;
        return viewDataBinding != null ? viewDataBinding.t() : null;
    }

    @Override
    public void onDestroyView() {
        // Detaches before the binding is cleared.
        presenter.detach();
        super.onDestroyView();
        // Cleared so late callbacks see null and skip updating views that no longer exist.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        l_2.e(view, "view");
        super.onViewCreated(view, bundle);
        // Map setup needs the map view set in onCreateView.
        initMap();
        FragmentAssistanceBinding assistanceBinding = this.binding;
        if (assistanceBinding != null) {
            // The layout binds its actions, such as the call button, to this fragment.
            assistanceBinding.setViewModel(this);
        }
    }

    @Override
    public void callRoadsideAssistance() {
        AppUtils appUtils = AppUtils.instance;
        Context context = requireContext();
        l_2.d(context, "requireContext()");
        String phoneNumber = getString(R.string.ROADSIDE_ASSISTANCE_PHONE_NUMBER);
        l_2.d(phoneNumber, "getString(R.string.ROADS\u2026_ASSISTANCE_PHONE_NUMBER)");
        appUtils.dialNumber(context, phoneNumber);
    }

    @Override
    public void onComponentsReady() {
        a0 uiSettings;
        a0 uiSettings2;
        a0 uiSettings3;
        com.mapbox.mapboxsdk.maps.l_2 mapboxMap = getMapboxMap();
        if (mapboxMap != null && (uiSettings3 = mapboxMap.r()) != null) {
            uiSettings3.i0(false);
        }
        com.mapbox.mapboxsdk.maps.l_2 mapboxMap2 = getMapboxMap();
        if (mapboxMap2 != null && (uiSettings2 = mapboxMap2.r()) != null) {
            uiSettings2.B0(false);
        }
        com.mapbox.mapboxsdk.maps.l_2 mapboxMap3 = getMapboxMap();
        if (mapboxMap3 != null && (uiSettings = mapboxMap3.r()) != null) {
            uiSettings.j0(false);
        }
        centerMap(lastLocation);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.y.c.g_2 marker) {
            this();
        }

        public final String getTag() {
            return AssistanceFragment.getFragmentTag();
        }

        /**
         * Arguments are empty; the fragment needs no input.
         */
        public final AssistanceFragment newInstance() {
            Bundle bundle = new Bundle();
            AssistanceFragment fragment = new AssistanceFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    public static final FragmentAssistanceBinding getBinding(AssistanceFragment $this) {
        return $this.binding;
    }

    public static final String getFragmentTag() {
        return tag;
    }
}
