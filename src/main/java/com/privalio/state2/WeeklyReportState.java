/*
 * Immutable ReKotlin state, as it implements org.rekotlin.StateType, holding four
 * CTDrivingBehaviourReportModel values (average, user, average daily and user daily) with one
 * shared set of loading, loaded and error fields. No field is null-checked, so every report can be
 * null, and the factory starts all four that way. A new snapshot comes only from copy with all
 * seven values. equals and hashCode compare every field in the same order.
 */
package com.privalio.state2;

import com.privalio.ctkit.sdk.data.CTDrivingBehaviourReportModel;

public final class WeeklyReportState implements org.rekotlin.StateType {

    private final boolean loading;
    private final boolean loaded;
    private final CTDrivingBehaviourReportModel averageReport;
    private final CTDrivingBehaviourReportModel userReport;
    private final CTDrivingBehaviourReportModel averageDailyReport;
    private final CTDrivingBehaviourReportModel userDailyReport;
    private final Throwable error;

    public WeeklyReportState(boolean loading, boolean loaded, CTDrivingBehaviourReportModel averageReport, CTDrivingBehaviourReportModel userReport, CTDrivingBehaviourReportModel averageDailyReport, CTDrivingBehaviourReportModel userDailyReport, Throwable error) {
        this.loading = loading;
        this.loaded = loaded;
        this.averageReport = averageReport;
        this.userReport = userReport;
        this.averageDailyReport = averageDailyReport;
        this.userDailyReport = userDailyReport;
        this.error = error;
    }

    /**
     * No parameter is checked here, so passing null for a report or the error clears it in the new
     * snapshot.
     */
    public final WeeklyReportState copy(boolean loading, boolean loaded, CTDrivingBehaviourReportModel averageReport, CTDrivingBehaviourReportModel userReport, CTDrivingBehaviourReportModel averageDailyReport, CTDrivingBehaviourReportModel userDailyReport, Throwable error) {
        return new WeeklyReportState(loading, loaded, averageReport, userReport, averageDailyReport, userDailyReport, error);
    }

    public final CTDrivingBehaviourReportModel getAverageDailyReport() {
        return averageDailyReport;
    }

    public final CTDrivingBehaviourReportModel getAverageReport() {
        return averageReport;
    }

    public final Throwable getError() {
        return error;
    }

    public final boolean getLoaded() {
        return loaded;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof WeeklyReportState) {
                WeeklyReportState other = (WeeklyReportState) o;
                // Intrinsics.areEqual counts two nulls as equal, so two states that both lack a
                // given report still match.
                if (loading == other.loading && loaded == other.loaded && kotlin.jvm.internal.Intrinsics.areEqual(averageReport, other.averageReport) && kotlin.jvm.internal.Intrinsics.areEqual(userReport, other.userReport) && kotlin.jvm.internal.Intrinsics.areEqual(averageDailyReport, other.averageDailyReport) && kotlin.jvm.internal.Intrinsics.areEqual(userDailyReport, other.userDailyReport) && kotlin.jvm.internal.Intrinsics.areEqual(error, other.error)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final boolean getLoading() {
        return loading;
    }

    public final CTDrivingBehaviourReportModel getUserDailyReport() {
        return userDailyReport;
    }

    public final CTDrivingBehaviourReportModel getUserReport() {
        return userReport;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain in equals' field order, booleans as 1 or 0 and null as 0. The
        // initial state hashes to 0 at every step; with only loading true the steps give 31, 961,
        // 29791, 923521, 28629151 and 887503681. Larger model hashes make the int wrap, which is
        // allowed for hash codes.
        int loadingHash = loading ? 1 : 0;
        int resultAfterLoading = loadingHash * 31;
        int loadedHash = loaded ? 1 : 0;
        int resultAfterLoaded = (resultAfterLoading + loadedHash) * 31;
        CTDrivingBehaviourReportModel averageReportModel = averageReport;
        int averageReportHash = averageReportModel != null ? averageReportModel.hashCode() : 0;
        int resultAfterAverageReport = (resultAfterLoaded + averageReportHash) * 31;
        CTDrivingBehaviourReportModel userReportModel = userReport;
        int userReportHash = userReportModel != null ? userReportModel.hashCode() : 0;
        int resultAfterUserReport = (resultAfterAverageReport + userReportHash) * 31;
        CTDrivingBehaviourReportModel averageDailyReportModel = averageDailyReport;
        int averageDailyReportHash = averageDailyReportModel != null ? averageDailyReportModel.hashCode() : 0;
        int resultAfterAverageDailyReport = (resultAfterUserReport + averageDailyReportHash) * 31;
        CTDrivingBehaviourReportModel userDailyReportModel = userDailyReport;
        int userDailyReportHash = userDailyReportModel != null ? userDailyReportModel.hashCode() : 0;
        int resultAfterUserDailyReport = (resultAfterAverageDailyReport + userDailyReportHash) * 31;
        Throwable errorValue = error;
        return resultAfterUserDailyReport + (errorValue != null ? errorValue.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Reports print with their own toString and the error with Throwable.toString, or "null"
        // when absent.
        return "WeeklyReportState(loading=" + loading + ", loaded=" + loaded + ", averageReport=" + averageReport + ", userReport=" + userReport + ", averageDailyReport=" + averageDailyReport + ", userDailyReport=" + userDailyReport + ", error=" + error + ")";
    }
}
