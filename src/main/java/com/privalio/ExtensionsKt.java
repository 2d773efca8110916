/*
 * Small helpers over JSON arrays, dates and map coordinates. The JSON helpers walk a JSONArray by
 * index and hand each element to a caller's function. isToday compares an instant with local
 * midnight. The bounds helpers turn a list of coordinates into a LatLngBounds: locationsToBounds
 * first converts each Location to a LatLng, then delegates to latLngsToBounds.
 */
package com.privalio;

import com.privalio.ctkit.sdk.data.Location;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractInstant;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ExtensionsKt {
    /**
     * Stops at the first element for which the predicate returns true, so later elements are never
     * passed to it; an empty array gives false.
     */
    public static final boolean anyJsonItem(JSONArray array, Function1<Object, Boolean> predicate) throws JSONException {
        int size = array.length();

        for (int i = 0; i < size; ++i) {
            Object item = array.get(i);
            if (predicate.invoke(item)) {
                return true;
            }
        }

        return false;
    }



    /**
     * getJSONObject throws JSONException on an element that is not an object, so every element
     * before it has already been passed to iteration when the exception leaves.
     */
    public static final void forEachJsonObject(JSONArray array, Function1<? super JSONObject, Unit> iteration) throws JSONException {
        int size = array.length();

        for (int i = 0; i < size; ++i) {
            JSONObject jsonObject = array.getJSONObject(i);
            iteration.invoke(jsonObject);
        }

    }

    public static final boolean isToday(Date date) {
        AbstractInstant dateTime = new DateTime(date);
        // Midnight at the start of the current day
        Calendar startOfToday = Calendar.getInstance();
        // All four time-of-day fields are cleared,
        // so the result is exactly the local start of the day.
        startOfToday.set(Calendar.HOUR_OF_DAY, 0);
        startOfToday.set(Calendar.MINUTE, 0);
        startOfToday.set(Calendar.SECOND, 0);
        startOfToday.set(Calendar.MILLISECOND, 0);
        Unit unit = Unit.INSTANCE;
        DateTime startOfDay = new DateTime(startOfToday.getTime().getTime());
        // True for any instant at or after today's local midnight, so a date later than today also
        // counts; for example 00:00:00.000 today gives true and 23:59:59.999 yesterday gives
        // false.
        return !dateTime.isBefore(startOfDay);
    }

    public static final LatLngBounds locationsToBounds(List<Location> locations) {
        // collectionSizeOrDefault presizes the list with the input's size when it is a Collection,
        // otherwise with 10.
        ArrayList<LatLng> latLngs = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(locations, 10));
        Iterator<Location> iterator = locations.iterator();

        while(iterator.hasNext()) {
            Location location = iterator.next();
            LatLng latLng = new LatLng(location.getLat(), location.getLon());
            latLngs.add(latLng);
        }

        return latLngsToBounds(latLngs);
    }

    public static final LatLngBounds latLngsToBounds(List<? extends LatLng> latLngs) {
        // Latitudes come from getLatitude() and longitudes from getLongitude(), each collected in list order.
        Collection<Double> latitudes = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(latLngs, 10));
        Iterator<? extends LatLng> iterator = latLngs.iterator();

        while(iterator.hasNext()) {
            LatLng latLng = iterator.next();
            latitudes.add(latLng.getLatitude());
        }

        Collection<Double> longitudes = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(latLngs, 10));
        Iterator<? extends LatLng> iterator1 = latLngs.iterator();

        while(iterator1.hasNext()) {
            LatLng latLng = iterator1.next();
            longitudes.add(latLng.getLongitude());
        }

        // Bounds only exist when every edge could be computed
        Double north = kotlin.collections.CollectionsKt.maxOrNull(latitudes);
        // An empty list makes every maxOrNull and minOrNull return null, so the method falls
        // through to return null.
        if (north != null) {
            Double east = kotlin.collections.CollectionsKt.maxOrNull(longitudes);
            if (east != null) {
                Double south = kotlin.collections.CollectionsKt.minOrNull(latitudes);
                if (south != null) {
                    Double west = kotlin.collections.CollectionsKt.minOrNull(longitudes);
                    if (west != null) {
                        // Arguments go north, east, south, west; for points (lat 10, lon 20) and
                        // (lat 30, lon -5) that is 30, 20, 10, -5.
                        return LatLngBounds.from(north, east, south, west);
                    }
                }
            }
        }
        return null;
    }
}
