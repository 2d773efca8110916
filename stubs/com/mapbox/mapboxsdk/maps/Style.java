// Stand-in for the Mapbox Maps SDK v9 (not served here): only what the app calls.
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map style: its URI and the images, sources and layers added to it, kept in memory (nothing is
 * drawn). Once the map gets another style this one is no longer loaded and refuses changes.
 */
public class Style {
    private final String uri;
    private final Map<String, Bitmap> images = new HashMap<>();
    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final Map<String, Layer> layers = new LinkedHashMap<>();
    private boolean fullyLoaded;

    Style(Builder builder) {
        this.uri = builder.uri;
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }

    public String getUri() {
        return uri;
    }

    public boolean isFullyLoaded() {
        return fullyLoaded;
    }

    void setFullyLoaded(boolean loaded) {
        fullyLoaded = loaded;
    }

    public void addImage(String name, Bitmap bitmap) {
        validateState("addImage");
        images.put(name, bitmap);
    }

    public void addImage(String name, Drawable drawable) {
        validateState("addImage");
        images.put(name, toBitmap(drawable));
    }

    public Bitmap getImage(String id) {
        validateState("getImage");
        return images.get(id);
    }

    public void addSource(Source source) {
        validateState("addSource");
        if (sources.containsKey(source.getId())) {
            // A duplicate source id throws IllegalStateException in this stub, while Mapbox throws
            // its own CannotAddSourceException for it.
            throw new IllegalStateException("Source " + source.getId() + " already exists");
        }
        sources.put(source.getId(), source);
    }

    public Source getSource(String id) {
        validateState("getSource");
        return sources.get(id);
    }

    public boolean removeSource(String id) {
        validateState("removeSource");
        return sources.remove(id) != null;
    }

    public void addLayer(Layer layer) {
        validateState("addLayer");
        if (layers.containsKey(layer.getId())) {
            // A duplicate layer id throws IllegalStateException in this stub, while Mapbox throws
            // its own CannotAddLayerException for it.
            throw new IllegalStateException("Layer " + layer.getId() + " already exists");
        }
        layers.put(layer.getId(), layer);
    }

    public Layer getLayer(String id) {
        validateState("getLayer");
        return layers.get(id);
    }

    public boolean removeLayer(String layerId) {
        validateState("removeLayer");
        return layers.remove(layerId) != null;
    }

    private void validateState(String methodCall) {
        if (!fullyLoaded) {
            throw new IllegalStateException(String.format(
                    "Calling %s when a newer style is loading/has loaded.", methodCall));
        }
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** What style to load. */
    public static class Builder {
        private String uri;

        public Builder fromUri(String uri) {
            this.uri = uri;
            return this;
        }

        public String getUri() {
            return uri;
        }
    }
}
