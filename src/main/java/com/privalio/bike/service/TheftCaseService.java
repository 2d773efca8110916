/*
 * Creates, lists and updates theft cases through the kit REST calls; fetchFirstWithBikeId chains
 * fetchAllWithBikeId with NonEmptyTheftCaseFilter and FirstTheftCaseSelector.
 */
package com.privalio.bike.service;

import com.privalio.api.config.KitConfig;
import com.privalio.ctkit.sdk.data.TheftCase;
import com.privalio.ctkit.sdk.data.TheftCasePoliceId;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

public final class TheftCaseService {
    
    public final Observable<TheftCase> createTheftCase(TheftCase theftCase) {
        return KitConfig.getRestCalls().createTheftCase(theftCase);
    }

    public final Observable<List<TheftCase>> fetchAllWithBikeId(int bikeId) {
        // For bike id 42 the filter string is or;bike_id;eq;42, and results are requested sorted
        // by report_date descending.
        String filter = "or;bike_id;eq;" + bikeId;
        
        return KitConfig.getRestCalls()
            .fetchAllTheftCases(filter, "report_date;desc")
            .map(TheftCaseDataExtractor.INSTANCE);
    }

    public final Single<TheftCase> fetchFirstWithBikeId(int bikeId) {
        // singleOrError fails with NoSuchElementException when the only list was empty and
        // filtered out, and with IllegalArgumentException if the source emits more than one list.
        return fetchAllWithBikeId(bikeId)
            .filter(NonEmptyTheftCaseFilter.INSTANCE)
            .singleOrError()
            .map(FirstTheftCaseSelector.INSTANCE);
    }

    public final Observable<TheftCase> updatePoliceCaseNumber(int caseId, String policeId) {
        TheftCasePoliceId theftCase = new TheftCasePoliceId(null, 1, null);
        theftCase.setPoliceCaseNumber(policeId);
        
        return KitConfig.getRestCalls().patchTheftCase(caseId, theftCase);
    }
}
