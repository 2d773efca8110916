/*
 * Shows a single assistance marker through the DealerListPresenter hooks. initSources registers an
 * empty feature list under the source key, and refreshSource adds the GeoJSON source. addLayers
 * adds a symbol layer that draws the marker icon from that source. updateLocation replaces the one
 * item and pushes its point into the source.
 */
package com.privalio.map.overlay;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.privalio.axa.R;
import com.privalio.ctkit.sdk.data.Location;
import com.google.gson.JsonElement;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;

public final class AssistanceMarkerLayer extends DealerListPresenter<Location, String> {
    @Override
    public void addLayers() {
        addAssistanceLayer();
    }

    @Override
    public Location convertItem(Object obj) {
        // A non-Location argument throws ClassCastException here. validateLocation returns its
        // input unchanged.
        return validateLocation((Location) obj);
    }

    public final Location validateLocation(Location component) {
        return component;
    }

    public AssistanceMarkerLayer(Style style, Context context) {
        super(style, context);
    }

    @Override
    public void initSources() {
        getSourceData().put("ASSISTANCE_MARKER_SOURCE", new ArrayList());
    }

    public void updateLocation(Location item) {
        // The list is cleared first so it holds at most one location. Each call replaces the
        // previous marker.
        getItems().clear();
        getItems().add(item);
        GeoJsonSource geoJsonSource = getSources().get("ASSISTANCE_MARKER_SOURCE");
        // If no source is registered under the key, only the item list changes and nothing is
        // drawn.
        if (geoJsonSource != null) {
            // GeoJSON points take longitude first, so lon comes before lat here.
            geoJsonSource.setGeoJson(Feature.fromGeometry(Point.fromLngLat(item.getLon(), item.getLat())));
        }
    }

    @Override
    public void updateItem(Object item) {
        updateLocation((Location) item);
    }

    @Override
    public String toIdString(JsonElement jsonElement) {
        // String.valueOf keeps Gson's JSON form. A string element abc becomes "abc" with its
        // quotes, and a null element becomes the text null.
        return String.valueOf(jsonElement);
    }

    private final void addAssistanceLayer() {
        Drawable bgDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_broken_marker);
        // If the drawable cannot be resolved, the layer is still added but refers to an icon name
        // with no image behind it.
        if (bgDrawable != null) {
            getStyle().addImage("ASSISTANCE_MARKER_ICON", bgDrawable);
        }
        Layer symbolLayer = new SymbolLayer("ASSISTANCE_SYMBOL_LAYER", "ASSISTANCE_MARKER_SOURCE");
        // Allowing overlap keeps the marker drawn even when it collides with other symbols.
        symbolLayer.setProperties(com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage("ASSISTANCE_MARKER_ICON"), com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap(true));
        addLayer(getStyle(), symbolLayer);
    }

    @Override
    public void refreshSource() {
        addGeoJsonSource(getStyle(), "ASSISTANCE_MARKER_SOURCE");
    }
}
