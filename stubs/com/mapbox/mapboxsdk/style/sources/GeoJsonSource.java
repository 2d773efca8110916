// Stand-in for the Mapbox Maps SDK v9 (not served here): only what the app calls.
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;

/** A source of GeoJSON features, kept as set. */
public class GeoJsonSource extends Source {
    private FeatureCollection features;

    public GeoJsonSource(String id) {
        super(id);
    }

    public GeoJsonSource(String id, FeatureCollection features) {
        super(id);
        this.features = features;
    }

    public void setGeoJson(Feature feature) {
        this.features = feature != null ? FeatureCollection.fromFeature(feature) : null;
    }

    public void setGeoJson(FeatureCollection featureCollection) {
        this.features = featureCollection;
    }

    /** The features as last set (null before any); the map's hit test reads them. */
    public FeatureCollection getFeatures() {
        return features;
    }
}
