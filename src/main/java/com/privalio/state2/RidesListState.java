/*
 * Immutable store state for a paged list of rides: loading and loaded flags, a page number, the
 * rides list, CTMeta paging data and an optional error. The rides list must be non-null in both
 * the constructor and copy, while meta and error may be null. copyWithDefaults fills each field
 * whose mask bit is set from an existing state and then calls copy.
 */
package com.privalio.state2;

import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.ctkit.sdk.data.pagination.CTMeta;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class RidesListState implements org.rekotlin.StateType {
    private final boolean loading;
    private final boolean loaded;
    /**
     * A plain int compared with ==; the factory starts it at 1.
     */
    private final int pageNo;
    private final ArrayList<Ride> rides;
    private final CTMeta meta;
    private final Throwable error;

    public RidesListState(
            boolean loading,
            boolean loaded,
            int pageNo,
            ArrayList<Ride> rides,
            CTMeta meta,
            Throwable error) {
        // Throws before anything is assigned when rides is null. The list is stored by reference.
        Intrinsics.checkNotNullParameter(rides, "rides");
        this.loading = loading;
        this.loaded = loaded;
        this.pageNo = pageNo;
        this.rides = rides;
        this.meta = meta;
        this.error = error;
    }

    public final RidesListState copy(
            boolean loading,
            boolean loaded,
            int pageNo,
            ArrayList<Ride> rides,
            CTMeta meta,
            Throwable error) {
        Intrinsics.checkNotNullParameter(rides, "rides");
        return new RidesListState(loading, loaded, pageNo, rides, meta, error);
    }

    public final Throwable getError() {
        return this.error;
    }

    public final boolean isLoaded() {
        return this.loaded;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    public final CTMeta getMeta() {
        return this.meta;
    }

    public final int getPageNo() {
        return this.pageNo;
    }

    public final ArrayList<Ride> getRides() {
        return this.rides;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RidesListState) {
                RidesListState that = (RidesListState)other;
                // pageNo is part of equality, so the same rides under a different page number give
                // unequal states.
                if (this.loading == that.loading && this.loaded == that.loaded && this.pageNo == that.pageNo && Intrinsics.areEqual(this.rides, that.rides) && Intrinsics.areEqual(this.meta, that.meta) && Intrinsics.areEqual(this.error, that.error)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        int result = this.loading ? 1 : 0;
        // pageNo is added as its own int value. Example: loading false, loaded true and page 2
        // give (0*31+1)*31+2 = 33 before the rides hash is folded in.
        return ((((result * 31 + (this.loaded ? 1 : 0)) * 31 + this.pageNo) * 31 + this.rides.hashCode()) * 31 + (this.meta != null ? this.meta.hashCode() : 0)) * 31 + (this.error != null ? this.error.hashCode() : 0);
    }

    public String toString() {
        return "RidesListState(loading=" + this.loading + ", loaded=" + this.loaded + ", pageNo=" + this.pageNo + ", rides=" + this.rides + ", meta=" + this.meta + ", error=" + this.error + ")";
    }

    // Copies the state; each bit set in mask takes that argument from the given state instead
    public static RidesListState copyWithDefaults(
            RidesListState state, boolean loading, boolean loaded, int pageNo, ArrayList rides, CTMeta meta, Throwable error, int mask, Object ignored) {
        // Example: mask 59 (32+16+8+2+1) takes only pageNo from the arguments and keeps the flags,
        // rides, meta and error from state. If bit 8 is clear, a null rides argument makes copy
        // throw.
        if ((mask & 1) != 0) {
            loading = state.loading;
        }

        if ((mask & 2) != 0) {
            loaded = state.loaded;
        }

        if ((mask & 4) != 0) {
            pageNo = state.pageNo;
        }

        if ((mask & 8) != 0) {
            rides = state.rides;
        }

        if ((mask & 16) != 0) {
            meta = state.meta;
        }

        if ((mask & 32) != 0) {
            error = state.error;
        }

        return state.copy(loading, loaded, pageNo, rides, meta, error);
    }
}
