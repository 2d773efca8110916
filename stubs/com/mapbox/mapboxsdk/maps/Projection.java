// Stand-in for the Mapbox Maps SDK v9 (not served here): only what the app calls.
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * Converts between positions and view pixels: Web Mercator with 512-dp tiles, the camera target at
 * the centre of the view less the map padding (bearing and tilt are taken as 0).
 */
public class Projection {
    private static final double MAX_LATITUDE = 85.05112878;

    private final MapboxMap map;

    Projection(MapboxMap map) {
        this.map = map;
    }

    public PointF toScreenLocation(LatLng latLng) {
        CameraPosition camera = map.getCameraPosition();
        double scale = worldSize(camera.zoom);
        double dx = (mercatorX(latLng.getLongitude()) - mercatorX(camera.target.getLongitude())) * scale;
        double dy = (mercatorY(latLng.getLatitude()) - mercatorY(camera.target.getLatitude())) * scale;
        PointF focal = map.focalPoint();
        return new PointF((float) (focal.x + dx), (float) (focal.y + dy));
    }

    public LatLng fromScreenLocation(PointF point) {
        CameraPosition camera = map.getCameraPosition();
        double scale = worldSize(camera.zoom);
        PointF focal = map.focalPoint();
        double x = mercatorX(camera.target.getLongitude()) + (point.x - focal.x) / scale;
        double y = mercatorY(camera.target.getLatitude()) + (point.y - focal.y) / scale;
        return new LatLng(latitudeOf(y), x * 360.0 - 180.0);
    }

    double worldSize(double zoom) {
        return 512.0 * map.pixelRatio() * Math.pow(2, zoom);
    }

    /** 0..1 across the world, west to east. */
    static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** 0..1 across the world, north to south. */
    static double mercatorY(double latitude) {
        double lat = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)));
        return (1 - Math.log(Math.tan(Math.PI / 4 + lat / 2)) / Math.PI) / 2;
    }

    static double latitudeOf(double mercatorY) {
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * mercatorY))));
        return Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, lat));
    }
}
