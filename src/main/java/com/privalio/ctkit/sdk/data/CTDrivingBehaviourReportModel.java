/*
 * Gathers report totals: ride count, distance, average speed, calories, carbon dioxide, shift
 * advice, average power distribution and a list of CTDrivingBehaviourModel items. Every numeric
 * field starts at zero, and the list starts empty rather than null, so readers can iterate
 * getGroupedItem() without a null check. The class carries no serialization annotations and
 * computes nothing itself; callers fill each figure through the setters.
 */
package com.privalio.ctkit.sdk.data;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CTDrivingBehaviourReportModel {
    private int totalRides;
    private int totalDistance;
    private double averageSpeed;
    private int caloriesBurned;
    private int totalCarbonDioxide;
    private int shiftAdvice;
    private ArrayList<CTDrivingBehaviourModel> groupedItem;
    private double avgPowerDistribution;

    public CTDrivingBehaviourReportModel() {
        // Creating the list here keeps groupedItem non-null from construction on, which matches
        // the null check in setGroupedItem.
        this.groupedItem = new ArrayList<>();
    }

    public final double getAverageSpeed() {
        return this.averageSpeed;
    }

    public final double getAvgPowerDistribution() {
        return this.avgPowerDistribution;
    }

    public final int getCaloriesBurned() {
        return this.caloriesBurned;
    }

    /**
     * Returns the field itself, not a copy, so adding to or clearing the returned list changes
     * this report.
     */
    public final ArrayList<CTDrivingBehaviourModel> getGroupedItem() {
        return this.groupedItem;
    }

    public final int getShiftAdvice() {
        return this.shiftAdvice;
    }

    public final int getTotalCarbonDioxide() {
        return this.totalCarbonDioxide;
    }

    public final int getTotalDistance() {
        return this.totalDistance;
    }

    public final int getTotalRides() {
        return this.totalRides;
    }

    public final void setAverageSpeed(double averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public final void setAvgPowerDistribution(double avgPowerDistribution) {
        this.avgPowerDistribution = avgPowerDistribution;
    }

    public final void setCaloriesBurned(int caloriesBurned) {
        this.caloriesBurned = caloriesBurned;
    }

    public final void setGroupedItem(ArrayList<CTDrivingBehaviourModel> groupedItem) {
        // Rejects null with an exception before assigning, which keeps groupedItem non-null;
        // "<set-?>" is the parameter label reported in that exception.
        Intrinsics.checkNotNullParameter(groupedItem, "<set-?>");
        this.groupedItem = groupedItem;
    }

    public final void setShiftAdvice(int shiftAdvice) {
        this.shiftAdvice = shiftAdvice;
    }

    public final void setTotalCarbonDioxide(int totalCarbonDioxide) {
        this.totalCarbonDioxide = totalCarbonDioxide;
    }

    public final void setTotalDistance(int totalDistance) {
        this.totalDistance = totalDistance;
    }

    public final void setTotalRides(int totalRides) {
        this.totalRides = totalRides;
    }
}
