/*
 * Draws an info-window callout for the current bike above one location. updateLocation renders a
 * BikeCallout view into a bitmap, using the bike name from the app store, and registers that
 * bitmap as the icon image. It then replaces the source's only feature with a point at the
 * location. If the bitmap is taller than maxWindowHeight, the symbol layer is rebuilt with a
 * smaller icon size. setSelected affects only the next updateLocation, because the bitmap is
 * rendered there.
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
import com.privalio.filter.infowindow.BikeCallout;
import com.google.gson.JsonElement;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;

public final class BikeInfoWindowLayer extends DealerListPresenter<Location, String> {
    /**
     * Float.MAX_VALUE means any bitmap height passes the check in updateIconScale.
     */
    private float maxWindowHeight = Float.MAX_VALUE;
    private boolean selected;
    private Bitmap windowBitmap;

    @Override
    public Location convertItem(Object obj) {
        return validateLocation((Location) obj);
    }

    @Override
    public String toIdString(JsonElement jsonElement) {
        // Unlike String.valueOf, getAsString returns the raw string value without JSON quotes. A
        // null element gives null.
        return jsonElement != null ? jsonElement.getAsString() : null;
    }

    public final Location validateLocation(Location component) {
        return component;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public BikeInfoWindowLayer(Style style, Context context) {
        super(style, context);
    }

    @Override
    public void initSources() {
        getSourceData().put("BIKE_INFO_WINDOW_SOURCE", new ArrayList());
    }

    @Override
    public void addLayers() {
        // The layer starts at full size (scale 1.0). updateIconScale may rebuild it smaller later.
        addInfoWindowLayer(1.0f);
    }

    // scales the window down when its bitmap is taller than the allowed height
    private final void updateIconScale() {
        Bitmap bitmap = this.windowBitmap;
        if (bitmap != null) {
            Integer height = Integer.valueOf(bitmap.getHeight());
            boolean tooHigh = false;
            // The check is strict, so a bitmap exactly as tall as the limit keeps full size.
            if (height.intValue() > this.maxWindowHeight) {
                tooHigh = true;
            }
            Integer oversizedHeight = tooHigh ? height : null;
            // A rescale also needs a fully loaded style. Otherwise the size stays as it is until
            // the next updateLocation.
            if (oversizedHeight != null && oversizedHeight.intValue() > this.maxWindowHeight && getStyle().isFullyLoaded()) {
                clearLayers(getStyle());
                // The layer is rebuilt because iconSize is set only when it is created. For
                // example, a 300 px bitmap with a 150 px limit gives iconSize 0.5.
                addInfoWindowLayer(this.maxWindowHeight / height.intValue());
            }
        }
    }

    private final Bitmap createBikeInfoBitmap(Location component) {
        // Returns null when the store has no bike or the bike has no name. In that case no new
        // image is registered.
        AppState state = (AppState) AppStore.getAppStore().getState();
        Bike bike = state.getBikeState().getBike();
        if (bike != null) {
            String name = bike.getName();
            if (name != null) {
                View view = new BikeCallout(getContext(), component, name).createView(this.selected);
                // A size of 0 with UNSPECIFIED lets the view take its natural size. Measuring and
                // laying out are needed before draw, or the view has no size to render.
                int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                view.measure(spec, spec);
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                Bitmap bikeBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                // Filling the bitmap with 0 makes it fully transparent, so pixels outside the
                // callout's drawing stay see-through on the map.
                bikeBitmap.eraseColor(0);
                view.draw(new Canvas(bikeBitmap));
                return bikeBitmap;
            }
        }
        return null;
    }

    private final void addInfoWindowLayer(float scale) {
        Layer symbolLayer = new SymbolLayer("BIKE_INFO_WINDOW_SYMBOL_LAYER", "BIKE_INFO_WINDOW_SOURCE");
        // The bottom anchor puts the window's lower edge on the point, so the callout sits above
        // the location.
        symbolLayer.setProperties(com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage("BIKE_INFO_WINDOW_ICON"), com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAnchor("bottom"), com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap(true), com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconSize(scale));
        addLayer(getStyle(), symbolLayer);
    }

    public void updateLocation(Location item) {
        getItems().clear();
        getItems().add(item);
        this.windowBitmap = createBikeInfoBitmap(item);
        // The scale is checked before the image is added, so an oversized window is shown already
        // scaled down.
        updateIconScale();
        Bitmap bitmap = this.windowBitmap;
        if (bitmap != null && getStyle().isFullyLoaded()) {
            addImage("BIKE_INFO_WINDOW_ICON", bitmap);
        }
        Feature feature = Feature.fromGeometry(Point.fromLngLat(item.getLon(), item.getLat()));
        // The location id is stored on the feature under componentId.
        feature.addStringProperty("componentId", item.getId());
        // The registered list is cleared and then given the one new feature, so the source always
        // holds exactly this location.
        ArrayList<Feature> featureList = getSourceData().get("BIKE_INFO_WINDOW_SOURCE");
        if (featureList != null) {
            featureList.clear();
        }
        ArrayList<Feature> featureList2 = getSourceData().get("BIKE_INFO_WINDOW_SOURCE");
        if (featureList2 != null) {
            featureList2.add(feature);
        }
        GeoJsonSource geoJsonSource = getSources().get("BIKE_INFO_WINDOW_SOURCE");
        if (geoJsonSource != null) {
            ArrayList<Feature> featureList3 = getSourceData().get("BIKE_INFO_WINDOW_SOURCE");
            // If initSources has not registered a list, setGeoJson receives null.
            geoJsonSource.setGeoJson(featureList3 != null ? FeatureCollection.fromFeatures(featureList3) : null);
        }
    }

    @Override
    public void updateItem(Object item) {
        updateLocation((Location) item);
    }

    @Override
    public void refreshSource() {
        addGeoJsonSource(getStyle(), "BIKE_INFO_WINDOW_SOURCE");
    }
}
