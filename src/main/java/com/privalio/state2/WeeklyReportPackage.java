/*
 * Groups four driving behaviour report models into one value object: global and bike reports, each
 * with a daily variant. The constructor rejects null for the global and bike reports, while the
 * two daily reports may be null. equals, hashCode and toString cover all four in constructor
 * order. There is no copy method, so a changed package must be built with the constructor.
 */
package com.privalio.state2;

import com.privalio.ctkit.sdk.data.CTDrivingBehaviourReportModel;

import kotlin.jvm.internal.Intrinsics;

public final class WeeklyReportPackage {

    private final CTDrivingBehaviourReportModel bikeUser;

    private final CTDrivingBehaviourReportModel bikeUserDaily;

    private final CTDrivingBehaviourReportModel globalUser;

    private final CTDrivingBehaviourReportModel globalUserDaily;

    /**
     * Throws on a null globalUser or bikeUser before any field is set; the daily reports are
     * stored even when null.
     */
    public WeeklyReportPackage(final CTDrivingBehaviourReportModel globalUser, final CTDrivingBehaviourReportModel bikeUser, final CTDrivingBehaviourReportModel globalUserDaily, final CTDrivingBehaviourReportModel bikeUserDaily) {
        Intrinsics.checkNotNullParameter(globalUser, "globalUser");
        Intrinsics.checkNotNullParameter(bikeUser, "bikeUser");
        this.globalUser = globalUser;
        this.bikeUser = bikeUser;
        this.globalUserDaily = globalUserDaily;
        this.bikeUserDaily = bikeUserDaily;
    }

    public final CTDrivingBehaviourReportModel getBikeUser() {
        return bikeUser;
    }

    public final CTDrivingBehaviourReportModel getBikeUserDaily() {
        return bikeUserDaily;
    }

    public final CTDrivingBehaviourReportModel getGlobalUser() {
        return globalUser;
    }

    public final CTDrivingBehaviourReportModel getGlobalUserDaily() {
        return globalUserDaily;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof WeeklyReportPackage) {
                final WeeklyReportPackage other = (WeeklyReportPackage) o;
                // Both daily reports must match too, with two nulls counting as equal, so a
                // package with daily data never equals one without it.
                if (Intrinsics.areEqual(globalUser, other.globalUser) && Intrinsics.areEqual(bikeUser, other.bikeUser) && Intrinsics.areEqual(globalUserDaily, other.globalUserDaily) && Intrinsics.areEqual(bikeUserDaily, other.bikeUserDaily)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes ((g*31 + b)*31 + gd)*31 + bd, using 0 for a null model, the same result as the
        // stepwise fold in the other classes. If each model hashed to 1, the steps would give 31,
        // 992 and 30783, and finally 30784.
        CTDrivingBehaviourReportModel model = globalUser;
        int result = (model != null ? model.hashCode() : 0) * 31;
        model = bikeUser;
        result = (result + (model != null ? model.hashCode() : 0)) * 31;
        model = globalUserDaily;
        result = (result + (model != null ? model.hashCode() : 0)) * 31;
        model = bikeUserDaily;
        return result + (model != null ? model.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "WeeklyReportPackage(globalUser=" + globalUser + ", bikeUser=" + bikeUser + ", globalUserDaily=" + globalUserDaily + ", bikeUserDaily=" + bikeUserDaily + ")";
    }
}
