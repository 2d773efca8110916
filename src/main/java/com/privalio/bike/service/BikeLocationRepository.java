/*
 * Implements BikeLocationSource: both date bounds are formatted into timestamp strings and passed
 * with the int id to the REST location lookup.
 */
package com.privalio.bike.service;

import com.privalio.ctkit.sdk.calls.CntRestCalls;
import com.privalio.ctkit.sdk.data.Location;
import com.privalio.api.config.CTKit;
import com.privalio.bike.sources.BikeLocationSource;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class BikeLocationRepository implements BikeLocationSource {

    @Override
    public Observable<List<Location>> fetchLocations(int i, Date from, Date till) {
        // Same pattern and US locale as BatteryRepository, so both endpoints receive identically
        // shaped timestamps in the device's default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        CntRestCalls restCalls = CTKit.getRestCalls();
        String format = simpleDateFormat.format(from);
        String format2 = simpleDateFormat.format(till);
        return restCalls.fetchWithBikeId(i, format, format2);
    }
}
