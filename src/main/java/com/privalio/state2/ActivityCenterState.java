/*
 * Holds one snapshot of an activity list screen for an org.rekotlin store: the two load flags, the
 * current page number, the loaded activity items, pagination meta and the last error. New
 * snapshots come from copy, or from copyWithDefaults when only some fields change, so an existing
 * instance is never edited. equals and hashCode cover all six fields in declaration order, so a
 * store subscriber can tell whether a new snapshot differs from the old one.
 */
package com.privalio.state2;

import com.privalio.ctkit.sdk.data.CTActivityModel;
import com.privalio.ctkit.sdk.data.pagination.CTMeta;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityCenterState implements org.rekotlin.StateType {

    private final boolean loading;
    private final boolean loaded;
    private final int pageNo;
    /**
     * Stored as the exact list passed in, and getActivityCenters hands that same list out, so
     * adding items to it changes this snapshot's equals and hashCode results.
     */
    private final ArrayList<CTActivityModel> activityCenters;
    private final CTMeta meta;
    private final Throwable error;

    public ActivityCenterState(boolean loading, boolean loaded, int pageNo, ArrayList<CTActivityModel> activityCenters,
            CTMeta meta, Throwable error) {
        this.loading = loading;
        this.loaded = loaded;
        this.pageNo = pageNo;
        this.activityCenters = activityCenters;
        this.meta = meta;
        this.error = error;
    }

    // Each bit set in mask keeps the current value of the matching field instead of the given argument.
    public static ActivityCenterState copyWithDefaults(ActivityCenterState activityCenterState, boolean loading,
            boolean loaded, int pageNo, ArrayList activityCenters, CTMeta meta, Throwable error, int mask,
            Object ignored) {
        // Example: mask 33 (bits 1 and 32) keeps loading and error from the existing state and
        // takes loaded, pageNo, activityCenters and meta from the arguments; mask 0 uses every
        // argument.
        return activityCenterState.copy((mask & 1) != 0 ? activityCenterState.loading : loading,
                (mask & 2) != 0 ? activityCenterState.loaded : loaded,
                (mask & 4) != 0 ? activityCenterState.pageNo : pageNo,
                (mask & 8) != 0 ? activityCenterState.activityCenters : activityCenters,
                (mask & 16) != 0 ? activityCenterState.meta : meta,
                (mask & 32) != 0 ? activityCenterState.error : error);
    }

    public final ActivityCenterState copy(boolean loading, boolean loaded, int pageNo,
            ArrayList<CTActivityModel> activityCenters, CTMeta meta, Throwable error) {
        return new ActivityCenterState(loading, loaded, pageNo, activityCenters, meta, error);
    }

    public final ArrayList<CTActivityModel> getActivityCenters() {
        return this.activityCenters;
    }

    public final Throwable getError() {
        return this.error;
    }

    public final boolean isLoaded() {
        return this.loaded;
    }

    @Override
    public boolean equals(Object obj) {
        // Fields are compared in declaration order and the first mismatch returns false;
        // Intrinsics.areEqual treats two nulls as equal, and because Throwable keeps Object's
        // equals, two errors match only when they are the same instance.
        if (this != obj) {
            if (obj instanceof ActivityCenterState) {
                ActivityCenterState activityCenterState = (ActivityCenterState) obj;
                if (this.loading == activityCenterState.loading) {
                    if (this.loaded == activityCenterState.loaded) {
                        if ((this.pageNo == activityCenterState.pageNo) && Intrinsics.areEqual(this.activityCenters, activityCenterState.activityCenters) && Intrinsics.areEqual(this.meta, activityCenterState.meta) && Intrinsics.areEqual(this.error, activityCenterState.error)) {
                            return true;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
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

    @Override
    public int hashCode() {
        boolean loading = this.loading;
        // loadedHash starts at 1 and is reset to 0 only when loaded is false, so it ends as loaded
        // ? 1 : 0.
        int loadedHash = 1;
        int loadingHash = loading ? 1 : 0;
        int afterLoading = loadingHash * 31;
        boolean loaded = this.loaded;
        if (!loaded) {
            loadedHash = loaded ? 1 : 0;
        }
        int afterPageNo = (((afterLoading + loadedHash) * 31) + this.pageNo) * 31;
        ArrayList<CTActivityModel> activityCenters = this.activityCenters;
        int errorHash = 0;
        int afterActivityCenters = (afterPageNo + (activityCenters != null ? activityCenters.hashCode() : 0)) * 31;
        CTMeta meta = this.meta;
        int afterMeta = (afterActivityCenters + (meta != null ? meta.hashCode() : 0)) * 31;
        Throwable error = this.error;
        if (error != null) {
            errorHash = error.hashCode();
        }
        // Trace for the factory's initial state: the flags give 0, pageNo 1 gives 31, the empty
        // list adds its hash of 1 for 992, null meta gives 30752, and null error leaves 30752.
        return afterMeta + errorHash;
    }

    @Override
    public String toString() {
        return "ActivityCenterState(loading=" + this.loading + ", loaded=" + this.loaded + ", pageNo=" + this.pageNo + ", activityCenters=" + this.activityCenters + ", meta=" + this.meta + ", error=" + this.error + ")";
    }
}
