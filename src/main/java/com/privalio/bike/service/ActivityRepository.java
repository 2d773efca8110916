/*
 * Wraps the activity center's remote calls: a 1-based page request becomes an offset-based
 * paginated fetch, and dismissal is passed straight through as a Completable.
 */
package com.privalio.bike.service;

import com.privalio.ctkit.sdk.data.CTActivityModel;
import com.privalio.ctkit.sdk.data.pagination.Envelope;
import com.privalio.api.config.ActivityCenterConfig;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public final class ActivityRepository {

    public final Observable<Envelope<List<CTActivityModel>>> fetchActivities(int page, int perPage) {
        // Page is converted to an item offset: page 3 with perPage 20 gives offset 40, and page 1
        // gives offset 0.
        return  ActivityCenterConfig.companion.getCalls().fetchAllActivitiesPaginated((page - 1) * perPage, perPage);
    }

    public final Completable dismissActivity(String id) {
        return ActivityCenterConfig.companion.getCalls().dismissActivity(id);
    }

}
