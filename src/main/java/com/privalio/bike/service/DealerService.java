/*
 * Wraps the dealer REST calls from KitConfig: a paged dealer list, a single-dealer lookup, and
 * linking or unlinking a dealer on a bike.
 */
package com.privalio.bike.service;

import com.privalio.api.config.KitConfig;
import com.privalio.bike.sources.DealerSource;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.ctkit.sdk.data.LinkDealerBody;
import com.privalio.ctkit.sdk.data.pagination.Envelope;

import io.reactivex.Observable;

import java.util.List;

public final class DealerService implements DealerSource {

    @Override
    public Observable<Envelope<List<Dealer>>> fetchDealers(int page, int pageSize) {
        // Pages are one-based here: page 3 with pageSize 20 gives offset 40, and page 0 would give
        // a negative offset.
        int offset = (page - 1) * pageSize;
        return KitConfig.getRestCalls().fetchAllDealersPaginated(offset, pageSize);
    }

    public Observable<Dealer> getDealer(int dealerId) {
        return KitConfig.getRestCalls().fetchDealerWithId(dealerId);
    }

    public Observable<Bike> linkDealerToBike(int dealerId, int bikeId) {
        return KitConfig.getRestCalls().setDealer(new LinkDealerBody(dealerId), bikeId);
    }

    public Observable<Bike> unlinkDealerFromBike(int bikeId) {
        // Unlinking sends a body built with no dealer id through the same setDealer call used for
        // linking.
        return KitConfig.getRestCalls().setDealer(new LinkDealerBody(), bikeId);
    }
}
