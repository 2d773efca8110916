/*
 * Draws the current bike's marker at one location, as a short callout bitmap built from the bike
 * name in the app store. updateLocation re-renders the bitmap, registers it as the icon image, and
 * replaces the source's single feature. setMaxIconHeight caps the marker height and re-checks the
 * current bitmap at once. getIconScale reports the icon size last applied to the layer. centerOn
 * moves the camera to a location without animation.
 */
package com.privalio.map.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Location;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.filter.infowindow.ShortBikeCallout;
import com.google.gson.JsonElement;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;

public final class BikeLocationLayer extends DealerListPresenter<Location, String> {
    /**
     * Holds the last scale passed to addMarkerLayer. It stays 0 until addLayers runs.
     */
    private float iconScale;
    private Bitmap markerBitmap;
    private final MapboxMap mapbox;
    /**
     * Starts at Float.MAX_VALUE in the constructor, so there is no cap until setMaxIconHeight is
     * called.
     */
    private float maxIconHeight;

    @Override
    public Location convertItem(Object obj) {
        return validateLocation((Location) obj);
    }

    @Override
    public String toIdString(JsonElement jsonElement) {
        // String.valueOf keeps the JSON quotes around string elements and returns "null" for a
        // null element.
        return String.valueOf(jsonElement);
    }

    public final Location validateLocation(Location component) {
        return component;
    }

    public final float getIconScale() {
        return this.iconScale;
    }

    public BikeLocationLayer(MapboxMap mapboxMap, Style style, Context context) {
        super(style, context);
        this.mapbox = mapboxMap;
        this.maxIconHeight = Float.MAX_VALUE;
    }

    @Override
    public void initSources() {
        getSourceData().put("BIKE_LOCATION_SOURCE", new ArrayList());
    }

    @Override
    public void addLayers() {
        addMarkerLayer(1.0f);
    }

    // scales the marker down when its bitmap is taller than the allowed height
    private final void updateIconScale() {
        Bitmap bitmap = this.markerBitmap;
        if (bitmap != null) {
            Integer height = Integer.valueOf(bitmap.getHeight());
            boolean tooHigh = false;
            // Example: a 120 px bitmap with an 80 px cap is too tall and gives scale 0.6667. An 80
            // px bitmap is not, because the check is strict.
            if (height.intValue() > this.maxIconHeight) {
                tooHigh = true;
            }
            Integer oversizedHeight = tooHigh ? height : null;
            // A cap set before the style is fully loaded is only applied on a later updateLocation
            // or setMaxIconHeight call.
            if (oversizedHeight != null && oversizedHeight.intValue() > this.maxIconHeight && getStyle().isFullyLoaded()) {
                clearLayers(getStyle());
                // A float divided by an int gives a fractional scale, not an integer division.
                addMarkerLayer(this.maxIconHeight / height.intValue());
            }
        }
    }

    private final Bitmap createBikeBitmap() {
        AppState state = (AppState) AppStore.getAppStore().getState();
        Bike bike = state.getBikeState().getBike();
        if (bike != null) {
            String name = bike.getName();
            if (name != null) {
                // ShortBikeCallout is given only the name, so this marker does not depend on any
                // selection state.
                View view = new ShortBikeCallout(getContext(), name).createView();
                int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                view.measure(spec, spec);
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                Bitmap bikeBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                // Filling with 0 makes the background transparent around the drawn callout.
                bikeBitmap.eraseColor(0);
                view.draw(new Canvas(bikeBitmap));
                return bikeBitmap;
            }
        }
        return null;
    }

    private final void addMarkerLayer(float scale) {
        // The computed scale is recorded for getIconScale and used as the layer's icon size.
        this.iconScale = scale;
        SymbolLayer symbolLayer = new SymbolLayer("BIKE_LOCATION_SYMBOL_LAYER", "BIKE_LOCATION_SOURCE");
        symbolLayer.withProperties(com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage("BIKE_MARKER_ICON"), com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAnchor("bottom"), com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap(true), com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconSize(scale));
        addLayer(getStyle(), symbolLayer);
    }

    public void updateLocation(Location item) {
        getItems().clear();
        getItems().add(item);
        // Set to null when the store has no bike name. In that case the scale check and image
        // registration are skipped.
        this.markerBitmap = createBikeBitmap();
        updateIconScale();
        Bitmap bitmap = this.markerBitmap;
        if (bitmap != null && getStyle().isFullyLoaded()) {
            addImage("BIKE_MARKER_ICON", bitmap);
        }
        Feature feature = Feature.fromGeometry(Point.fromLngLat(item.getLon(), item.getLat()));
        // The location id is stored on the feature under componentId.
        feature.addStringProperty("componentId", item.getId());
        // The feature list is cleared before the new feature is added, so the source always holds
        // one marker.
        ArrayList<Feature> featureList = getSourceData().get("BIKE_LOCATION_SOURCE");
        if (featureList != null) {
            featureList.clear();
        }
        ArrayList<Feature> featureList2 = getSourceData().get("BIKE_LOCATION_SOURCE");
        if (featureList2 != null) {
            featureList2.add(feature);
        }
        GeoJsonSource geoJsonSource = getSources().get("BIKE_LOCATION_SOURCE");
        if (geoJsonSource != null) {
            ArrayList<Feature> featureList3 = getSourceData().get("BIKE_LOCATION_SOURCE");
            // With no registered list, null is passed to setGeoJson.
            geoJsonSource.setGeoJson(featureList3 != null ? FeatureCollection.fromFeatures(featureList3) : null);
        }
    }

    @Override
    public void updateItem(Object item) {
        updateLocation((Location) item);
    }

    public final void setMaxIconHeight(float iconHeight) {
        this.maxIconHeight = iconHeight;
        // The current bitmap is rescaled at once, without waiting for a new location. Raising the
        // cap again does not rebuild the layer, because only an oversized bitmap triggers a
        // rebuild.
        updateIconScale();
    }

    public final void centerOn(Location location) {
        // LatLng takes latitude first, unlike Point.fromLngLat. moveCamera jumps straight to zoom
        // level 12 without animating.
        this.mapbox.moveCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLat(), location.getLon()), 12.0d));
    }

    @Override
    public void refreshSource() {
        addGeoJsonSource(getStyle(), "BIKE_LOCATION_SOURCE");
    }
}
