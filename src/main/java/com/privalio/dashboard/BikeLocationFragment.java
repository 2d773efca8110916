/*
 * Shows a bike's position on a small map card that cannot be moved, and passes the presenter's
 * results to the map and the header. The presenter is created in onCreate, attached in
 * onViewCreated, refreshed on every onResume and detached in onDestroyView. It reports back
 * through showLocations, onError and hideProgress. showLocations stores the bike and its location
 * in fields that updateCamera reads. updateCamera runs both from there and from onComponentsReady,
 * so the camera and marker are set whichever arrives last, the data or the map. Tapping the map
 * opens a larger map level.
 */
package com.privalio.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.privalio.binding.LocationCardBinding;
import com.privalio.bike.presenter2.BikeLocationPresenter;
import com.privalio.bike.view.BikeLocationView;
import com.privalio.filter.mapping.BikeMapFragment;
import com.privalio.map.view.BaseMapFragment;
import com.privalio.map.overlay.BikeLocationLayer;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Location;
import com.privalio.axa.R;
import com.privalio.level.LevelUtil;
import com.privalio.util.AppUtils;
import com.privalio.util.MapUtils;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;

import java.util.Date;
import java.util.List;

public final class BikeLocationFragment extends BaseMapFragment<Object> implements OnMapReadyCallback, BikeLocationView {
    public static final Companion Companion = new Companion();

    public static final BikeLocationFragment newInstance() {
        return Companion.newInstance();
    }
    /**
     * Created in onCreate and kept for the fragment's whole life, so it is not rebuilt when the
     * view is recreated; the null checks only matter before onCreate.
     */
    private BikeLocationPresenter presenter;
    /**
     * Set in onCreateView; every use is null-checked, so calls made before the view exists do
     * nothing.
     */
    private LocationCardBinding binding;
    private Bike bike;
    /**
     * Used before the bike's last location for both the camera and the marker; when it is null the
     * camera shows the default bounds instead of zooming.
     */
    private Location bikeLocation;
    private List<Location> locations;

    public static final class Companion {
        private Companion() {
        }

        public final BikeLocationFragment newInstance() {
            return new BikeLocationFragment();
        }
    }

    /**
     * Loading is shown through the binding's selected flag; it is set true in onViewCreated and
     * cleared by showLocations, onError and onDestroyView.
     */
    public void setLoading(boolean loading) {
        LocationCardBinding locationCardBinding = this.binding;
        if (locationCardBinding != null) {
            locationCardBinding.setSelected(loading);
        }
    }

    /**
     * Despite its name, this opens a map fragment in the level container under the history tag; it
     * runs when the map card is tapped (see onComponentsReady).
     */
    @Override
    public void hideProgress() {
        LevelUtil.Companion companion = LevelUtil.Companion;
        FragmentActivity requireActivity = this.requireActivity();
        BikeMapFragment.Companion companion2 = BikeMapFragment.Companion;
        companion.navigateToLevel(requireActivity, BikeMapFragment.Companion.newInstanceDefault(companion2, false, false, 3, null), "com.privalio.component.history.fragment", null, R.id.level_container);
    }

    public BikeLocationFragment() {
        super();
    }

    /**
     * Zooms in on the bike location when known, otherwise shows the default bounds,
     * then moves the location marker to the bike location or the bike's last location.
     */
    private final void updateCamera() {
        Location bikeLocation = this.bikeLocation;
        Location markerLocation = null;
        BikeLocationLayer zoomComponent;
        CameraUpdate cameraUpdate;
        // The zoomed camera needs both a bike location and the layer, because the layer's icon
        // scale goes into the LatLng conversion; if either is missing, the camera falls back to
        // the default bounds.
        if (bikeLocation != null && (zoomComponent = getZoomComponent()) != null) {
            float iconScale = zoomComponent.getIconScale();
            cameraUpdate = CameraUpdateFactory.newLatLngZoom(MapUtils.INSTANCE.locationToLatLng(bikeLocation, iconScale), 13.0);
        } else {
            cameraUpdate = null;
        }
        LatLngBounds bounds = MapUtils.INSTANCE.defaultBounds();
        if (cameraUpdate != null) {
            MapboxMap mapboxMap = getMapboxMap();
            if (mapboxMap != null) {
                mapboxMap.moveCamera(cameraUpdate);
            }
        } else {
            MapboxMap mapboxMap = getMapboxMap();
            if (mapboxMap != null) {
                // 48 is the padding, in pixels, kept around the default bounds.
                mapboxMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 48));
            }
        }
        // The marker step runs even when no map is ready; it uses bike.getLastLocation() when no
        // current location was reported, and does nothing when both are null.
        Location currentLocation = this.bikeLocation;
        if (currentLocation != null) {
            markerLocation = currentLocation;
        } else {
            Bike bike = this.bike;
            if (bike != null) {
                markerLocation = bike.getLastLocation();
            }
        }
        if (markerLocation != null) {
            BikeLocationLayer layer = getZoomComponent();
            if (layer != null) {
                layer.updateLocation(markerLocation);
            }
        }
    }

    @Override
    public void showLocations(List<Location> locations, Location bikeLocation, Bike bike) {
        // Results that arrive after the fragment was removed are dropped, so requireContext below
        // cannot throw.
        if (isAdded()) {
            this.bikeLocation = bikeLocation;
            this.locations = locations;
            this.bike = bike;
            LocationCardBinding it = this.binding;
            if (it != null) {
                AppUtils appUtils = AppUtils.instance;
                Context requireContext = requireContext();
                // With no location, a null date is passed and showLastOnline decides how to show
                // it.
                Date date = bikeLocation != null ? bikeLocation.getDate() : null;
                AppCompatTextView detailsText = it.header.statusText;
                appUtils.showLastOnline(requireContext, date, detailsText);
            }
            // Moves the camera and marker now if the map is ready; otherwise onComponentsReady
            // repeats this once the map exists.
            updateCamera();
            setLoading(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSharedElementEnterTransition(TransitionInflater.from(getContext()).inflateTransition(android.R.transition.slide_top));
        this.presenter = new BikeLocationPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = LocationCardBinding.inflate(inflater, container, false);
        LocationCardBinding locationCardBinding = this.binding;
        if (!(locationCardBinding == null || locationCardBinding.container == null)) {
            LocationCardBinding it = this.binding;
            ViewTreeObserver vto = it != null ? it.container.getViewTreeObserver() : null;
            if (vto != null) {
                // Runs on every layout pass of the card, so the marker's height limit follows the
                // map view's current size; it does nothing until the zoom layer exists.
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public final void onGlobalLayout() {
                        BikeLocationLayer layer = BikeLocationFragment.this.getZoomComponent();
                        if (layer != null) {
                            LocationCardBinding binding = BikeLocationFragment.this.binding;
                            FrameLayout mapView;
                            float height;
                            if (binding != null && (mapView = binding.mapView) != null) {
                                height = mapView.getHeight();
                            } else {
                                height = 0.0F;
                            }
                            // Limits the marker to half the map height; a missing map view gives
                            // limit 0.
                            layer.setMaxIconHeight(height / 2);
                        }
                    }
                });
            }
        }
        LocationCardBinding locationCardBinding2 = this.binding;
        return locationCardBinding2 != null ? locationCardBinding2.container : null;
    }

    @Override
    public void onComponentsReady() {
        MapboxMap mapboxMap = getMapboxMap();
        if (mapboxMap != null) {
            // Returning false leaves the click unconsumed, so other map click listeners still
            // receive it.
            mapboxMap.addOnMapClickListener(new MapboxMap.OnMapClickListener() {
                @Override
                public final boolean onMapClick(LatLng it) {
                    BikeLocationFragment.this.hideProgress();
                    return false;
                }
            });
            // All gestures are off, so the card is a fixed preview and a tap is its only
            // interaction.
            mapboxMap.getUiSettings().setAllGesturesEnabled(false);
            // Covers the case where showLocations ran before the map was ready.
            updateCamera();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        setLoading(false);
        BikeLocationPresenter bikeLocationPresenter = this.presenter;
        if (bikeLocationPresenter != null) {
            // Pairs with attachView in onViewCreated, so a rebuilt view attaches the same
            // presenter again.
            bikeLocationPresenter.detach();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LocationCardBinding locationCardBinding = this.binding;
        if (locationCardBinding != null) {
            // The layout's binding expressions receive this fragment as their view model.
            locationCardBinding.setViewModel(this);
        }
        LocationCardBinding locationCardBinding2 = this.binding;
        if (locationCardBinding2 != null) {
            setLoading(true);
            setMapView(locationCardBinding2.mapView);
        }
        BikeLocationPresenter bikeLocationPresenter = this.presenter;
        if (bikeLocationPresenter != null) {
            bikeLocationPresenter.attachView(this);
        }
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        setLoading(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        BikeLocationPresenter bikeLocationPresenter = this.presenter;
        if (bikeLocationPresenter != null) {
            // Runs on every resume, so coming back to this level reloads the bike and its
            // location.
            bikeLocationPresenter.refreshBike();
        }
    }
}
