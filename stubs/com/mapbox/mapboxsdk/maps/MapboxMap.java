// Stand-in for the Mapbox Maps SDK v9 (not served here): only what the app calls.
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of a MapView, kept in memory: camera, padding, UI settings, style and listeners. Camera
 * changes apply at once (no animation) and are followed by the move and idle callbacks. A style
 * loads on the main looper, after setStyle returns. Nothing is drawn; queryRenderedFeatures
 * hit-tests the symbol layers' point features at their projected positions.
 */
public final class MapboxMap {
    private static final double MIN_ZOOM = 0;
    private static final double MAX_ZOOM = 25.5;

    private final MapView mapView;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private final List<OnMapClickListener> clickListeners = new ArrayList<>();
    private final List<OnCameraMoveListener> moveListeners = new ArrayList<>();
    private final List<OnCameraIdleListener> idleListeners = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0, 0, 0);
    private final int[] padding = new int[4];
    private Style style;

    MapboxMap(MapView mapView) {
        this.mapView = mapView;
    }

    public interface OnMapClickListener {
        /** Returns true when the click is consumed (later listeners are then not told). */
        boolean onMapClick(LatLng point);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        applyCamera(update);
    }

    public void animateCamera(CameraUpdate update) {
        applyCamera(update);
    }

    public void animateCamera(CameraUpdate update, int durationMs) {
        // The duration is ignored; the SDK animates the camera over it.
        applyCamera(update);
    }

    /** The camera that fits the bounds into the view less the map padding and the given padding. */
    public CameraPosition getCameraForLatLngBounds(LatLngBounds bounds, int[] padding) {
        double width = mapView.getWidth() - this.padding[0] - this.padding[2] - padding[0] - padding[2];
        double height = mapView.getHeight() - this.padding[1] - this.padding[3] - padding[1] - padding[3];
        double west = Projection.mercatorX(bounds.getLonWest());
        double east = Projection.mercatorX(bounds.getLonEast());
        double north = Projection.mercatorY(bounds.getLatNorth());
        double south = Projection.mercatorY(bounds.getLatSouth());
        double zoom;
        if (width <= 0 || height <= 0) {
            // A view that has no size yet cannot be fitted; the zoom stays.
            zoom = cameraPosition.zoom;
        } else {
            double tile = projection.worldSize(0);
            double zoomX = east > west ? log2(width / ((east - west) * tile)) : MAX_ZOOM;
            double zoomY = south > north ? log2(height / ((south - north) * tile)) : MAX_ZOOM;
            zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, Math.min(zoomX, zoomY)));
        }
        LatLng center = new LatLng(Projection.latitudeOf((north + south) / 2), (west + east) / 2 * 360.0 - 180.0);
        return new CameraPosition(center, zoom, 0, 0);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    public Projection getProjection() {
        return projection;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Replaces the style; onStyleLoaded runs on the main looper unless another style is set first. */
    public void setStyle(Style.Builder builder, Style.OnStyleLoaded callback) {
        if (style != null) {
            style.setFullyLoaded(false);
        }
        final Style newStyle = new Style(builder);
        style = newStyle;
        main.post(() -> {
            if (style != newStyle || mapView.isDestroyed()) {
                return;
            }
            newStyle.setFullyLoaded(true);
            if (callback != null) {
                callback.onStyleLoaded(newStyle);
            }
        });
    }

    public void addOnMapClickListener(OnMapClickListener listener) {
        clickListeners.add(listener);
    }

    public void addOnCameraMoveListener(OnCameraMoveListener listener) {
        moveListeners.add(listener);
    }

    public void addOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListeners.add(listener);
    }

    /**
     * The point features of the given symbol layers' GeoJSON sources whose position on the screen
     * lies in the rectangle (a symbol counts as its anchor point: nothing is drawn here).
     */
    public List<Feature> queryRenderedFeatures(RectF coordinates, String... layerIds) {
        List<Feature> found = new ArrayList<>();
        if (style == null || !style.isFullyLoaded()) {
            return found;
        }
        for (String layerId : layerIds) {
            Layer layer = style.getLayer(layerId);
            // Layers of other types and sources that are not GeoJSON give nothing here, though the
            // SDK queries any rendered layer.
            Source source = layer instanceof SymbolLayer ? style.getSource(((SymbolLayer) layer).getSourceId()) : null;
            FeatureCollection features = source instanceof GeoJsonSource ? ((GeoJsonSource) source).getFeatures() : null;
            if (features == null || features.features() == null) {
                continue;
            }
            for (Feature feature : features.features()) {
                if (feature.geometry() instanceof Point) {
                    Point point = (Point) feature.geometry();
                    PointF pixel = projection.toScreenLocation(new LatLng(point.latitude(), point.longitude()));
                    if (coordinates.contains(pixel.x, pixel.y)) {
                        found.add(feature);
                    }
                }
            }
        }
        return found;
    }

    /** A tap on the view at this pixel: the click listeners get its position. */
    void onTap(PointF pixel) {
        LatLng point = projection.fromScreenLocation(pixel);
        for (OnMapClickListener listener : new ArrayList<>(clickListeners)) {
            if (listener.onMapClick(point)) {
                break;
            }
        }
    }

    void restoreCamera(CameraPosition position) {
        cameraPosition = position;
    }

    PointF focalPoint() {
        float x = padding[0] + (mapView.getWidth() - padding[0] - padding[2]) / 2f;
        float y = padding[1] + (mapView.getHeight() - padding[1] - padding[3]) / 2f;
        return new PointF(x, y);
    }

    float pixelRatio() {
        return mapView.getResources().getDisplayMetrics().density;
    }

    private void applyCamera(CameraUpdate update) {
        CameraPosition position = update.getCameraPosition(this);
        if (position == null) {
            return;
        }
        double zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, position.zoom));
        cameraPosition = new CameraPosition(position.target, zoom, position.tilt, position.bearing);
        for (OnCameraMoveListener listener : new ArrayList<>(moveListeners)) {
            listener.onCameraMove();
        }
        for (OnCameraIdleListener listener : new ArrayList<>(idleListeners)) {
            listener.onCameraIdle();
        }
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
