package com.privalio.bike.service;

import com.privalio.api.config.KitConfig;
import com.privalio.bike.sources.DealerSource;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.ctkit.sdk.data.LinkDealerBody;
import com.privalio.ctkit.sdk.data.pagination.Envelope;

import g.a.m_2;

import java.util.List;

public final class DealerService implements DealerSource {

    @Override
    public m_2<Envelope<List<Dealer>>> fetchDealers(int page, int pageSize) {
        // Pages are 1-based: page 3 with pageSize 20 gives offset 40. Page 0 would give a negative
        // offset.
        int offset = (page - 1) * pageSize;
        return KitConfig.getRestCalls().fetchAllDealersPaginated(offset, pageSize);
    }

    public m_2<Dealer> getDealer(int dealerId) {
        return KitConfig.getRestCalls().fetchDealerWithId(dealerId);
    }

    public m_2<Bike> linkDealerToBike(int dealerId, int bikeId) {
        return KitConfig.getRestCalls().setDealer(new LinkDealerBody(dealerId), bikeId);
    }

    public m_2<Bike> unlinkDealerFromBike(int bikeId) {
        // A body built without a dealer id unlinks the current dealer.
        return KitConfig.getRestCalls().setDealer(new LinkDealerBody(), bikeId);
    }
}
