/*
 * Immutable action bundling four driving-behaviour report models into a single dispatch, each
 * exposed through its own getter.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.CTDrivingBehaviourReportModel;

import org.rekotlin.Action;

/**
 * Holds four driving reports. Only averageReport and userReport are passed to Intrinsics.checkNotNullParameter, so
 * fleetReport and peerReport may be null.
 */
public final class DrivingReportsEvent implements Action {
    private final CTDrivingBehaviourReportModel averageReport;
    private final CTDrivingBehaviourReportModel fleetReport;
    private final CTDrivingBehaviourReportModel peerReport;
    private final CTDrivingBehaviourReportModel userReport;

    /**
     * Parameter order is average, user, fleet, peer, which differs from the field order; the two
     * required reports are checked before any field is assigned, so a null there throws with no
     * instance built.
     */
    public DrivingReportsEvent(CTDrivingBehaviourReportModel averageReport, CTDrivingBehaviourReportModel userReport, CTDrivingBehaviourReportModel fleetReport, CTDrivingBehaviourReportModel peerReport) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(averageReport, "averageReport");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userReport, "userReport");
        this.averageReport = averageReport;
        this.userReport = userReport;
        // Stored as passed, with null kept as is and handed back by the getter.
        this.fleetReport = fleetReport;
        this.peerReport = peerReport;
    }

    public final CTDrivingBehaviourReportModel getFleetReport() {
        return this.fleetReport;
    }

    /**
     * Never null after construction, since the constructor rejects a null average report.
     */
    public final CTDrivingBehaviourReportModel getAverageReport() {
        return this.averageReport;
    }

    public final CTDrivingBehaviourReportModel getPeerReport() {
        return this.peerReport;
    }

    /**
     * Never null after construction, since a null user report fails the constructor check.
     */
    public final CTDrivingBehaviourReportModel getUserReport() {
        return this.userReport;
    }
}
