/*
 * Fetches battery statistics for a date range and the current battery state over REST, first
 * turning both range bounds into timestamp strings.
 */
package com.privalio.bike.service;

import com.privalio.ctkit.sdk.data.CTBatteryStatisticsModel;
import com.privalio.ctkit.sdk.data.CTCurrentBatteryStateModel;
import com.privalio.api.config.CTKit;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class BatteryRepository {

    public final Observable<List<CTBatteryStatisticsModel>> fetchBatteryStats(int id, Date from, Date till) {
        return CTKit.getRestCalls().fetchBatteryStats(id, formatDate(from), formatDate(till));
    }
    public final Observable<CTCurrentBatteryStateModel> fetchCurrentBatteryState(int bikeId) {
        return CTKit.getRestCalls().fetchCurrentBatteryState(bikeId);
    }

    private final String formatDate(Date date) {
        // A fresh SimpleDateFormat per call avoids sharing that class, which is not thread-safe,
        // across threads; it uses the device's default time zone, and Z writes the offset without
        // a colon, e.g. +0100.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(date);
    }

}
