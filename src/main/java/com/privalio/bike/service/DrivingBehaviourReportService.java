/*
 * Requests driving-behaviour records for one bike or for all bikes, sending the dates as formatted
 * strings, and folds each returned list into one report. Counts, calories, distance, carbon
 * dioxide and shift advice are summed across records. Speed and power become plain means of the
 * per-record averages.
 */
package com.privalio.bike.service;

import com.privalio.registration.enums.GroupingType;
import com.privalio.api.config.KitConfig;
import com.privalio.ctkit.sdk.data.CTDrivingBehaviourModel;
import com.privalio.ctkit.sdk.data.CTDrivingBehaviourReportModel;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

public final class DrivingBehaviourReportService {

    private final String formatDate(Date date) {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared across
        // threads; the Z pattern writes a numeric offset such as +0100 in the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(date);
    }

    private final CTDrivingBehaviourReportModel aggregateReport(List<CTDrivingBehaviourModel> driving) {
        CTDrivingBehaviourReportModel ride = new CTDrivingBehaviourReportModel();
        List<Integer> avgSpeeds = new ArrayList<>();
        List<Integer> avgPowers = new ArrayList<>();
        for (CTDrivingBehaviourModel nextRide : driving) {
            // Each source record is kept in the report's grouped items next to the running totals.
            ride.getGroupedItem().add(nextRide);
            ride.setTotalRides(ride.getTotalRides() + nextRide.getNumRides());
            ride.setCaloriesBurned(ride.getCaloriesBurned() + nextRide.getCaloriesBurned());
            ride.setTotalDistance(ride.getTotalDistance() + nextRide.getDistance());
            ride.setTotalCarbonDioxide(ride.getTotalCarbonDioxide() + nextRide.getCarbonDioxide());
            ride.setShiftAdvice(ride.getShiftAdvice() + nextRide.getShiftAdvice());

            avgSpeeds.add(nextRide.getAverageSpeed());
            avgPowers.add(nextRide.getAvgPowerDistribution());

        }
        // The mean is unweighted: a record averaging 10 over one ride and one averaging 30 over
        // nine rides still give 20. For an empty list, averageOfInt yields NaN.
        ride.setAverageSpeed(CollectionsKt.averageOfInt(avgSpeeds));
        ride.setAvgPowerDistribution(CollectionsKt.averageOfInt(avgPowers));

        return ride;
    }

    public final Observable<CTDrivingBehaviourReportModel> getDrivingBehaviour(int bikeId, Date from, Date till, GroupingType type) {
        return KitConfig.getRestCalls().
                fetchDrivingBehaviour(bikeId, formatDate(from), formatDate(till), type.getGroupingType()).
                map(this::aggregateReport);
    }

    public final Observable<CTDrivingBehaviourReportModel> getGlobalDrivingBehaviour(Date from, Date till, GroupingType type) {
        return KitConfig.getRestCalls().
                fetchGlobalDrivingBehaviour(formatDate(from), formatDate(till), type.getGroupingType()).
                map(this::aggregateReport);
    }
}
