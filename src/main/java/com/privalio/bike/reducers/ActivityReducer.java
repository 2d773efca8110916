/*
 * Reduces store actions into the activity-center state, starting from the factory's initial state
 * when none is given. A page request marks loading, a page event appends that page's items and
 * records its page number and meta, and fetch and connect failures store the error while the list
 * stays. A message event marks loading. A query event removes the activities whose id equals the
 * query and recomputes the page count from what is left. Any other action returns the input state
 * untouched.
 */
package com.privalio.bike.reducers;

import com.privalio.actions.ActivityPageEvent;
import com.privalio.actions.ConnectFailureEvent;
import com.privalio.actions.FetchFailureEvent;
import com.privalio.actions.MessageEvent;
import com.privalio.actions.PageRequest;
import com.privalio.actions.QueryEvent;
import com.privalio.state2.ActivityCenterState;
import com.privalio.state2.ActivityCenterStateFactory;
import com.privalio.ctkit.sdk.data.CTActivityModel;
import com.privalio.ctkit.sdk.data.pagination.CTMeta;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;
import org.rekotlin.Action;

public final class ActivityReducer {

    public static final ActivityCenterState reduce(Action action, ActivityCenterState state) {
        // A null state means the store has not built this slice yet, so every branch below works
        // on a fresh initial state instead.
        ActivityCenterState result = state == null ? ActivityCenterStateFactory.createInitialState() : state;

        boolean isLoading2;
        boolean isLoaded2;
        int pageNo2;
        ArrayList<CTActivityModel> activities;
        CTMeta meta2;
        Throwable e2;

        if (action instanceof PageRequest) {
            isLoading2 = true;
            isLoaded2 = false;
            pageNo2 = result.getPageNo();
            activities = result.getActivityCenters();
            // Meta is dropped while a request is pending and set again when the page arrives.
            meta2 = null;
            e2 = null;
        } else if (action instanceof ActivityPageEvent) {
            // The list is copied before appending, so the previous state's list keeps its items
            // and old states stay unchanged.
            activities = new ArrayList<>(result.getActivityCenters());
            activities.addAll(((ActivityPageEvent) action).getEnvelope().getData());
            isLoading2 = false;
            isLoaded2 = true;
            pageNo2 = ((ActivityPageEvent) action).getPage();
            meta2 = ((ActivityPageEvent) action).getEnvelope().getMeta();
            e2 = null;
        } else if (action instanceof FetchFailureEvent) {
            isLoading2 = false;
            isLoaded2 = false;
            pageNo2 = result.getPageNo();
            activities = result.getActivityCenters();
            meta2 = null;
            e2 = ((FetchFailureEvent) action).getError();
        } else if (action instanceof MessageEvent) {
            // mask bits mark the fields that keep their default values
            return ActivityCenterState.copyWithDefaults(result, true, false, 0, result.getActivityCenters(), null, null, 20, null);
        } else if (action instanceof QueryEvent) {
            int curPage;
            ArrayList<CTActivityModel> items = result.getActivityCenters();
            Collection<CTActivityModel> arrayList = new ArrayList<>();
            for (CTActivityModel activity : items) {
                // The null-tolerant equality keeps activities with a null id unless the query is
                // null as well.
                if (!Intrinsics.areEqual(activity.getId(), ((QueryEvent) action).getQuery())) {
                    arrayList.add(activity);
                }
            }
            ArrayList<CTActivityModel> remaining = new ArrayList<>(arrayList);
            curPage = result.getPageNo();
            CTMeta curMeta = result.getMeta();
            if (curMeta != null) {
                // The page count is derived from what is left, e.g. 45 activities with a limit of
                // 20 give ceil(2.25) = 3. Without meta the old page number stays.
                curPage = (int) Math.ceil(((double) remaining.size()) / curMeta.getLimit());
            }
            return ActivityCenterState.copyWithDefaults(result, false, true, curPage, remaining, null, null, 16, null);
        } else {
            if (action instanceof ConnectFailureEvent) {
                return ActivityCenterState.copyWithDefaults(result, false, false, 0, result.getActivityCenters(), null,
                        ((ConnectFailureEvent) action).getError(), 20, null);
            }
            // Actions this slice does not handle return the same instance.
            return result;
        }
        // Shared exit for the three branches that set every field themselves.
        return result.copy(isLoading2, isLoaded2, pageNo2, activities, meta2, e2);
    }
}
