/*
 * Display contract the activity list presenter drives: a page of activities with the total count,
 * or an error.
 */
package com.privalio.feed.view;

import com.privalio.ctkit.sdk.data.CTActivityModel;

import java.util.List;

public interface ActivityView {

    void showActivities(List<CTActivityModel> activityCenters, int totalCount);

    void onError(Throwable error);
}
