/*
 * Each constant carries a fixed lowercase tag string, set in the constructor and read through
 * getTag. The tag differs from name(), which is uppercase.
 */
package com.privalio.locationhistory;

/**
 * The map filters of the location screen; the tag is the "tag" value of a filter entry.
 */
public enum LocationFilterType {
    ROUTE("route"),
    GEOFENCE("geofence"),
    DEALER("dealer"),
    RANGE("range");

    private final String tag;

    LocationFilterType(String tag) {
        this.tag = tag;
    }

    public final String getTag() {
        return this.tag;
    }
}
