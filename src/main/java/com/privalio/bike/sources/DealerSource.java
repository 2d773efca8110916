/*
 * Contract for paginated dealer fetches; the nested helper fills in default arguments chosen by a
 * bit mask.
 */
package com.privalio.bike.sources;

import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.ctkit.sdk.data.pagination.Envelope;

import io.reactivex.Observable;

import java.util.List;

public interface DealerSource {
    Observable<Envelope<List<Dealer>>> fetchDealers(int page, int pageSize);

    final class DefaultImpls {
        public static Observable fetchDealers(DealerSource dealerSource, int i, int i2, int i3, Object obj) {
            if (obj == null) {
                // Bit 1 set means page 1 and bit 2 set means page size 150: mask 3 gives
                // fetchDealers(1, 150), and mask 2 keeps the given page with size 150. A non-null
                // last argument throws instead.
                return dealerSource.fetchDealers((i3 & 1) != 0 ? 1 : i, (i3 & 2) != 0 ? 150 : i2);
            } else {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchAllPaginated");
            }
        }
    }
}
