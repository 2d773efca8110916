/*
 * Stateless map helpers on Mapbox geometry types that turn circles, dealer lists, geofence lists
 * and nested coordinate arrays into Polygon shapes or LatLngBounds boxes. Circles come from the
 * private circleCoordinates, which places points at a fixed distance from a centre on a sphere;
 * circlePolygon, circleBounds, circleBoundsAround and geofencesBounds all build on it. The
 * list-based bounds methods sort with this package's comparators and read the extremes from both
 * ends of each order. initMapbox sets up the SDK, and defaultBounds returns a fixed box.
 */
package com.privalio.util;

import android.content.Context;

import com.privalio.axa.R;
import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.ctkit.sdk.data.LatLong;
import com.privalio.ctkit.sdk.data.Location;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MapUtils {

    /**
     * The class has no fields, so this one shared instance serves every caller.
     */
    public static final MapUtils INSTANCE = new MapUtils();

    private MapUtils() {
    }

    /**
     * Creates coordinates in a circle format used to display the user geofence in the correct shape on the map
     *
     * @param radiusMeters in Meters
     * @return the coordinate array for the circle
     */
    private final ArrayList<LatLng> circleCoordinates(double radiusMeters, double centerLatitude, double centerLongitude, int numberOfPoints) {
        double distance = radiusMeters;
        // numberOfPoints is used as the angle step in degrees, and the loop runs floor(360 / step)
        // times: 3 gives 120 points 3 degrees apart, while 90 gives four points at bearings 0, 90,
        // 180 and 270.
        double pointsInDegrees = numberOfPoints;
        int pointsInDegreesFloored = (int) Math.floor(360 / pointsInDegrees);

        // Sphere radius in meters, so d is the angular distance in radians; 1000 m gives d of
        // about 0.000157 rad, roughly 0.009 degrees.
        double radius = 6371009.0;
        double radLat = centerLatitude * Math.PI / 180;
        double radLon = centerLongitude * Math.PI / 180;
        double d = distance / radius;

        ArrayList<LatLng> locations = new ArrayList<>();

        // Bearings run clockwise from north: at i = 0 the cosine is 1 and the sine is 0, so the
        // point lies due north, and at 90 degrees it lies due east.
        for (int i = 0; i < pointsInDegreesFloored; i++) {
            double pointInRad = i * pointsInDegrees * Math.PI / 180;
            // The spherical destination-point formula for a start point, bearing and angular
            // distance. At bearing 0 it reduces to radLat + d with the longitude unchanged, as
            // long as that stays short of the pole, so a 1000 m circle at the equator puts its
            // north point near 0.009 degrees latitude.
            double lat = Math.asin(Math.sin(radLat) * Math.cos(d) + Math.cos(radLat) * Math.sin(d) * Math.cos(pointInRad));
            double lon = radLon + Math.atan2(Math.sin(pointInRad) * Math.sin(d) * Math.cos(radLat), Math.cos(d) - Math.sin(radLat) * Math.sin(lat));

            locations.add(new LatLng(lat * 180 / Math.PI, lon * 180 / Math.PI));
        }

        return locations;
    }

    public final Polygon circlePolygon(double radiusMeters, double centerLatitude, double centerLongitude) {
        List<Point> outerPoints = new ArrayList<>();
        // Polygon.fromLngLats takes a list of rings with the outer boundary first, so the single
        // ring of circle points is wrapped in outterList and the polygon has no holes.
        final List<List<Point>> outterList = new ArrayList();
        // Step 3 yields 120 vertices for the drawn outline, and Point.fromLngLat below takes
        // longitude first, the reverse of LatLng's order.
        ArrayList<LatLng> coordinates = circleCoordinates(radiusMeters, centerLatitude, centerLongitude, 3);
        for (LatLng latLng : coordinates) {
            Point point = Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude());
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(point, "Point.fromLngLat(latLng.\u2026ngitude, latLng.latitude)");
            outerPoints.add(point);
        }
        outterList.add(outerPoints);

        Polygon polygon = Polygon.fromLngLats(outterList);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(polygon, "Polygon.fromLngLats(outerList)");
        return polygon;

    }

    public final LatLngBounds circleBounds(double radiusMeters, double centerLatitude, double centerLongitude) {
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        // Step 90 yields only the north, east, south and west points. The builder keeps their
        // extreme latitudes and longitudes, so the box touches the circle at those four points;
        // for centre (0, 0) and 1000 m it spans about -0.009 to 0.009 degrees on both axes.
        ArrayList<LatLng> coordinates = circleCoordinates(radiusMeters, centerLatitude, centerLongitude, 90);
        boundsBuilder.includes(coordinates);
        LatLngBounds bounds = boundsBuilder.build();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bounds, "LatLngBounds.Builder().i\u202690))\n            .build()");
        return bounds;
    }

    public final LatLngBounds circleBoundsAround(double radiusMeters, LatLng latLng) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(latLng, "latLng");
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        ArrayList<LatLng> coordinates = circleCoordinates(radiusMeters, latLng.getLatitude(), latLng.getLongitude(), 90);
        boundsBuilder.includes(coordinates);
        LatLngBounds latLngBounds = boundsBuilder.build();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(latLngBounds, "LatLngBounds.Builder()\n \u202690))\n            .build()");
        return latLngBounds;
    }

    public final LatLngBounds dealersBounds(List<Dealer> dealers) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dealers, "dealers");
        LatLngBounds latLngBounds = null;
        // Only dealers whose getLocation is non-null take part; if none remain, the method returns
        // null.
        ArrayList dealersFiltered = new ArrayList();
        Iterator it = dealers.iterator();
        while (it.hasNext()) {
            Dealer dealer = (Dealer) it.next();
            if (dealer.getLocation() != null) {
                dealersFiltered.add(dealer);
            }
        }
        if (!dealersFiltered.isEmpty()) {
            if (dealersFiltered.size() > 1) {
                // sortWith sorts dealersFiltered in place, so the latitude ends must be read right
                // after it, before the longitude sort reorders the list. A single dealer skips
                // both sorts and serves as every end.
                CollectionsKt.sortWith(dealersFiltered, new DealerLatitudeComparator());
            }
            LatLong dealerSouth = ((Dealer) dealersFiltered.get(0)).component10();
            LatLong dealerNorth = ((Dealer) dealersFiltered.get(dealersFiltered.size() - 1)).component10();
            if (dealersFiltered.size() > 1) {
                CollectionsKt.sortWith(dealersFiltered, new DealerLongitudeComparator());
            }
            // The first and last dealers in the final order supply the two corners, widened by the
            // latitude extremes. If either corner dealer lacks coordinates, the method returns null.
            Dealer firstDealer = (Dealer) dealersFiltered.get(0);
            LatLong dealerMinLatitude = firstDealer.component10();
            Dealer lastDealer = (Dealer) dealersFiltered.get(dealersFiltered.size() - 1);
            LatLong dealerMaxLatitude = lastDealer.component10();
            // For locations (10, 5), (20, 1) and (15, 9) as (lat, lon), the latitude order puts
            // the first dealer first and the second last, and the longitude order puts the second
            // first and the third last. The component10 points of those dealers are included
            // below, up to four points in all.
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            LatLng latLngMin = null;
            LatLng latLngMax = null;
            if (dealerMinLatitude != null) {
                latLngMin = new LatLng(dealerMinLatitude.getLat(), dealerMinLatitude.getLon());
            }
            if (dealerMaxLatitude != null) {
                latLngMax = new LatLng(dealerMaxLatitude.getLat(), dealerMaxLatitude.getLon());
            }
            if (latLngMin != null) {
                if (latLngMax != null) {
                    boundsBuilder.include(latLngMin);
                    boundsBuilder.include(latLngMax);
                    if (dealerSouth != null) {
                        boundsBuilder.include(new LatLng(dealerSouth.getLat(), dealerSouth.getLon()));
                    }
                    if (dealerNorth != null) {
                        boundsBuilder.include(new LatLng(dealerNorth.getLat(), dealerNorth.getLon()));
                    }
                    latLngBounds = boundsBuilder.build();
                }
            }
            return latLngBounds;
        }
        return null;
    }

    public final LatLngBounds geofencesBounds(List<Geofence> geofences) {
        List geofencesOrEmptyList;
        LatLngBounds latLngBounds;
        // A null list becomes empty and falls through to the null return. Otherwise toMutableList
        // copies it, and sortedWith also returns new lists, so the caller's list is never
        // reordered.
        if (geofences == null || (geofencesOrEmptyList = CollectionsKt.toMutableList(geofences)) == null) {
            geofencesOrEmptyList = new ArrayList();
        }
        if (!geofencesOrEmptyList.isEmpty()) {
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            // A single geofence is framed by the four compass points of a circle around component6
            // with component5 as the radius; without that centre the method returns null.
            if (geofencesOrEmptyList.size() == 1) {
                Geofence geofence = (Geofence) geofencesOrEmptyList.get(0);
                int geofenceRadius = geofence.component5();
                LatLong geofenceLatLong = geofence.component6();
                if (geofenceLatLong != null) {
                    ArrayList<LatLng> coordinate = circleCoordinates(geofenceRadius, geofenceLatLong.getLat(), geofenceLatLong.getLon(), 90);
                    if (coordinate != null) {
                        LatLngBounds.Builder boundsBuilder2 = new LatLngBounds.Builder();
                        boundsBuilder2.includes(coordinate);
                        latLngBounds = boundsBuilder2.build();

                        return latLngBounds;
                    }
                    return null;
                } else {
                    return null;
                }
            }
            // compareValues ranks a geofence without a centre first, and its missing coordinate is
            // then read as 0.0 for the minimum.
            geofencesOrEmptyList = CollectionsKt.sortedWith(geofencesOrEmptyList, new GeofenceLatitudeComparator());

            Geofence firstByLatitude = (Geofence) geofencesOrEmptyList.get(0);
            LatLong geofenceMinLatitude = firstByLatitude.getCenter();
            double minLat = geofenceMinLatitude != null ? geofenceMinLatitude.getLat() : 0.0;
            Geofence lastByLatitude = (Geofence) geofencesOrEmptyList.get(geofencesOrEmptyList.size() - 1);
            LatLong geofenceMaxLatitude = lastByLatitude.getCenter();
            double maxLat = geofenceMaxLatitude != null ? geofenceMaxLatitude.getLat() : 0.0;

            geofencesOrEmptyList = CollectionsKt.sortedWith(geofencesOrEmptyList, new GeofenceLongitudeComparator());
            Geofence firstByLongitude = (Geofence) geofencesOrEmptyList.get(0);
            LatLong geofenceMinLongitude = firstByLongitude.getCenter();
            double minLon = geofenceMinLongitude != null ? geofenceMinLongitude.getLon() : 0.0;
            Geofence lastByLongitude = (Geofence) geofencesOrEmptyList.get(geofencesOrEmptyList.size() - 1);
            LatLong geofenceMaxLongitude = lastByLongitude.getCenter();
            double maxLon = geofenceMaxLongitude != null ? geofenceMaxLongitude.getLon() : 0.0;

            geofencesOrEmptyList = CollectionsKt.sortedWith(geofencesOrEmptyList, new GeofenceRadiusComparator());
            // The largest radius is used for both circles
            double maxRadius = ((Geofence) geofencesOrEmptyList.get(geofencesOrEmptyList.size() - 1)).getRadius();

            // Circles of the largest radius go around (minLat, minLon) and (maxLat, maxLon). The
            // minimum latitude and longitude can come from different geofences, so these corners
            // need not be real centres. Centres (50, 4) with radius 200 and (52, 6) with radius
            // 1000 give two 1000 m circles and bounds from about 49.991 to 52.009 latitude.
            ArrayList<LatLng> coordinateMin = circleCoordinates(maxRadius, minLat, minLon, 90);
            ArrayList<LatLng> coordinateMax = circleCoordinates(maxRadius, maxLat, maxLon, 90);

            boundsBuilder.includes(coordinateMin);
            boundsBuilder.build();
            boundsBuilder.includes(coordinateMax);
            boundsBuilder.build();

            latLngBounds = boundsBuilder.build();

            return latLngBounds;
        }
        return null;
    }

    public final LatLngBounds coordinatesBounds(double[][][] coordinates) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coordinates, "coordinates");
        // locations is never cleared, so each ring adds to the points gathered so far, and the
        // extremes read after each ring cover every earlier ring too; the last pass decides the
        // result.
        List<Point> locations = new ArrayList<>();
        double lowestLat = 0;
        double lowestLon = 0;
        double highestLat = 0;
        double highestLon = 0;

        LatLngBounds latLngBounds;

        for (double[][] coordinate : coordinates) {
            for (double[] coordinatePoint : coordinate) {
                // Each entry holds longitude at index 0 and latitude at index 1; any further
                // entries are ignored.
                Point location = Point.fromLngLat(coordinatePoint[0], coordinatePoint[1]);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(location, "Point.fromLngLat(coordin\u2026t[0], coordinatePoint[1])");
                locations.add(location);
            }
            // Latitude extremes are read before the longitude sort reorders the list, and an empty
            // first ring makes get(0) throw IndexOutOfBoundsException. For the ring [[4, 50], [6,
            // 52], [5, 49]] the result spans latitude 49 to 52 and longitude 4 to 6.
            CollectionsKt.sortWith(locations, PointLatitudeComparator.INSTANCE);
            lowestLat = locations.get(0).latitude();
            highestLat = locations.get(locations.size() - 1).latitude();

            CollectionsKt.sortWith(locations, PointLongitudeComparator.INSTANCE);
            lowestLon = locations.get(0).longitude();
            highestLon = locations.get(locations.size() - 1).longitude();
        }

        LatLngBounds.Builder boundsBuilder2 = new LatLngBounds.Builder();
        boundsBuilder2.include(new LatLng(lowestLat, lowestLon));
        boundsBuilder2.include(new LatLng(highestLat, highestLon));
        latLngBounds = boundsBuilder2.build();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(latLngBounds, "LatLngBounds.Builder().i\u2026tLat, lowestLon)).build()");
        return latLngBounds;
    }

    public final LatLngBounds defaultBounds() {
        LatLng northwest = new LatLng();
        northwest.setLongitude(7.2235107422);
        northwest.setLatitude(53.5713073774);
        LatLng southeast = new LatLng();
        southeast.setLongitude(3.2739257812);
        southeast.setLatitude(50.7416696862);
        // The builder keeps the extremes of the points it is given, so the box spans latitude
        // 50.7416696862 to 53.5713073774 and longitude 3.2739257812 to 7.2235107422.
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        boundsBuilder.include(northwest);
        boundsBuilder.include(southeast);

        LatLngBounds latLngBounds = boundsBuilder.build();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(latLngBounds, "LatLngBounds.Builder()\n \u2026\n                .build()");
        return latLngBounds;
    }

    public final Polygon coordinatesToPolygon(double[][][] coordinates) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coordinates, "coordinates");
        // Each inner array becomes one ring, the first being the outer boundary under GeoJSON
        // polygon rules. Points are read as [longitude, latitude], and a point array shorter than
        // two throws ArrayIndexOutOfBoundsException.
        List<List<Point>> convertedCoordinates = new ArrayList<>(coordinates.length);
        for (double[][] pointCoordinates : coordinates) {
            List<Point> convertedPointCoordinates = new ArrayList<>(pointCoordinates.length);
            for (double[] pointCoordinate : pointCoordinates) {
                Point point = Point.fromLngLat(pointCoordinate[0], pointCoordinate[1]);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(point, "Point.fromLngLat(pointCo\u2026e[0], pointCoordinate[1])");
                convertedPointCoordinates.add(point);
            }
            convertedCoordinates.add(convertedPointCoordinates);
        }
        Polygon polygon = Polygon.fromLngLats(convertedCoordinates);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(polygon, "Polygon.fromLngLats(converted)");
        return polygon;
    }

    public final void initMapbox(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // Mapbox.getInstance sets up the SDK singleton with the access token from the
        // mapbox_api_key string resource, which map views need before they are created.
        Mapbox.getInstance(context, context.getString(R.string.mapbox_api_key));
    }

    /**
     * Creates a LatLng object from a location object including an optional offset to its latitude.
     *
     * @param altitude value used to offset the latitude
     * @return LatLng created from @param location
     */
    public final LatLng locationToLatLng(Location location, Float altitude) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(location, "location");
        float offset = altitude != null ? altitude.floatValue() : 0.0f;
        LatLng latLng = new LatLng();
        latLng.setLongitude(location.getLon());
        // A null altitude gives no offset; otherwise the altitude is divided by 500 in float
        // arithmetic and added as degrees of latitude, so an altitude of 100 moves the point 0.2
        // degrees north.
        latLng.setLatitude(location.getLat() + (offset / 500));

        return latLng;
    }
}
