/*
 * Holds the paged state of a dealer list: loading flags, whether all dealers are loaded, the
 * current page number, the dealers loaded so far with their paging meta, an optional selected
 * dealer and an optional error. Only the dealer list must be non-null. copyWithDefaults picks each
 * parameter from either its argument or an existing state and hands off to copy, which builds a
 * new instance. equals and hashCode cover all eight fields.
 */
package com.privalio.state2;

import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.ctkit.sdk.data.pagination.CTMeta;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DealerListState {

    private final boolean loading;

    private final Throwable error;

    /**
     * Stored as the caller's ArrayList and returned as is by getDealers, so adding to it changes
     * this state in place, and its hashCode with it.
     */
    private final ArrayList<Dealer> dealers;

    private final Dealer selectedDealer;

    private final CTMeta meta;

    private final boolean allDealersLoaded;

    /**
     * Starts at 1 in DealerListStateFactory; the value is kept as given, with no range check.
     */
    private final int pageNo;

    private final boolean loaded;

    /**
     * Parameters follow this order rather than the field declaration order, and the mask bits,
     * equals and hashCode follow it too; only a null dealers list is rejected.
     */
    public DealerListState(final boolean loading, final boolean loaded, final boolean allDealersLoaded, final int pageNo, final ArrayList<Dealer> dealers, final CTMeta meta, final Dealer selectedDealer, final Throwable error) {
        Intrinsics.checkNotNullParameter(dealers, "dealers");
        this.loading = loading;
        this.loaded = loaded;
        this.allDealersLoaded = allDealersLoaded;
        this.pageNo = pageNo;
        this.dealers = dealers;
        this.meta = meta;
        this.selectedDealer = selectedDealer;
        this.error = error;
    }

    /** Copies the state, taking the current value for every parameter whose bit is set in the mask. */
    public static DealerListState copyWithDefaults(final DealerListState state, final boolean loading, final boolean loaded, final boolean allDealersLoaded, final int pageNo, final ArrayList dealers, final CTMeta meta, final Dealer selectedDealer, final Throwable error, final int mask, final Object unused) {
        // Bits map as loading 1, loaded 2, allDealersLoaded 4, pageNo 8, dealers 0x10, meta 0x20,
        // selectedDealer 0x40 and error 0x80. For example, mask 0xF7 sets every bit except 8, so
        // only pageNo comes from the arguments and everything else is kept from this state.
        return state.copy((mask & 1) != 0 ? state.loading : loading, (mask & 2) != 0 ? state.loaded : loaded, (mask & 4) != 0 ? state.allDealersLoaded : allDealersLoaded,
                (mask & 8) != 0 ? state.pageNo : pageNo, (mask & 0x10) != 0 ? state.dealers : dealers, (mask & 0x20) != 0 ? state.meta : meta,
                (mask & 0x40) != 0 ? state.selectedDealer : selectedDealer, (mask & 0x80) != 0 ? state.error : error);
    }

    public final DealerListState copy(final boolean loading, final boolean loaded, final boolean allDealersLoaded, final int pageNo, final ArrayList<Dealer> dealers, final CTMeta meta, final Dealer selectedDealer, final Throwable error) {
        Intrinsics.checkNotNullParameter(dealers, "dealers");
        return new DealerListState(loading, loaded, allDealersLoaded, pageNo, dealers, meta, selectedDealer, error);
    }

    public final boolean getAllDealersLoaded() {
        return allDealersLoaded;
    }

    public final ArrayList<Dealer> getDealers() {
        return dealers;
    }

    public final Throwable getError() {
        return error;
    }

    public final boolean getLoaded() {
        return loaded;
    }

    public final boolean getLoading() {
        return loading;
    }

    public final CTMeta getMeta() {
        return meta;
    }

    public final int getPageNo() {
        return pageNo;
    }

    public final Dealer getSelectedDealer() {
        return selectedDealer;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof DealerListState) {
                final DealerListState other = (DealerListState) o;
                // Two nulls count as equal, and dealer lists compare element by element through
                // ArrayList.equals.
                if (loading == other.loading && loaded == other.loaded && allDealersLoaded == other.allDealersLoaded && pageNo == other.pageNo && Intrinsics.areEqual(dealers, other.dealers) && Intrinsics.areEqual(meta, other.meta) && Intrinsics.areEqual(selectedDealer, other.selectedDealer) && Intrinsics.areEqual(error, other.error)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = loading ? 1 : 0;
        result = result * 31 + (loaded ? 1 : 0);
        result = result * 31 + (allDealersLoaded ? 1 : 0);
        // pageNo enters the hash unchanged; for example, all flags false and pageNo 1 give
        // ((0*31+0)*31+0)*31+1 = 1 before the dealers hash is folded in.
        result = result * 31 + pageNo;
        result = result * 31 + (dealers != null ? dealers.hashCode() : 0);
        result = result * 31 + (meta != null ? meta.hashCode() : 0);
        result = result * 31 + (selectedDealer != null ? selectedDealer.hashCode() : 0);
        result = result * 31 + (error != null ? error.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DealerListState(loading=" + loading + ", loaded=" + loaded + ", allDealersLoaded=" + allDealersLoaded + ", pageNo=" + pageNo + ", dealers=" + dealers + ", meta=" + meta + ", selectedDealer=" + selectedDealer + ", error=" + error + ")";
    }
}
