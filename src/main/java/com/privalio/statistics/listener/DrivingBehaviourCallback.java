/*
 * Callback for loading driving behaviour reports: it signals a start, delivers the actual,
 * average, most efficient and least efficient bike reports, or passes on an error.
 */
package com.privalio.statistics.listener;

import com.privalio.ctkit.sdk.data.CTDrivingBehaviourReportModel;

public interface DrivingBehaviourCallback {
    void onStart();
    void onReportsLoaded(CTDrivingBehaviourReportModel actualReport,
                         CTDrivingBehaviourReportModel averageReport,
                         CTDrivingBehaviourReportModel mostEfficientBikeReport,
                         CTDrivingBehaviourReportModel leastEfficientBikeReport);
    void onError(Throwable throwable);
}
