/*
 * A shared, stateless comparator that orders GeoJSON Points by latitude through Double.compare,
 * which places NaN last and -0.0 before 0.0. Both points must be non-null.
 */
package com.privalio.util;

import com.mapbox.geojson.Point;

import java.util.Comparator;

/**
 * Compares two points in latitude ascending order
 */
final class PointLatitudeComparator<T> implements Comparator<Point> {
    public static final PointLatitudeComparator INSTANCE = new PointLatitudeComparator();

    @Override
    public final int compare(Point point, Point point1) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(point, "o1");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(point1, "o2");
        return Double.compare(point.latitude(), point1.latitude());
    }
}
