/*
 * Holds one immutable snapshot of a theft case request for the rekotlin store: loading and loaded
 * flags, the case itself and any error. No field is checked for null, so the case and the error
 * may both be absent. copy simply builds a new instance from its arguments.
 */
package com.privalio.state2;

import com.privalio.ctkit.sdk.data.TheftCase;

import kotlin.jvm.internal.Intrinsics;

public final class TheftCaseState implements org.rekotlin.StateType {

    private final Throwable error;

    private final TheftCase theftCase;

    private final boolean loaded;

    private final boolean loading;

    /**
     * With no null checks, every combination of null case and null error is accepted.
     */
    public TheftCaseState(final boolean loading, final boolean loaded, final TheftCase theftCase, final Throwable error) {
        this.loading = loading;
        this.loaded = loaded;
        this.theftCase = theftCase;
        this.error = error;
    }

    public final TheftCaseState copy(final boolean loading, final boolean loaded, final TheftCase theftCase, final Throwable error) {
        return new TheftCaseState(loading, loaded, theftCase, error);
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

    public final TheftCase getTheftCase() {
        return theftCase;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof TheftCaseState) {
                final TheftCaseState other = (TheftCaseState) o;
                // The flags compare by value, while the case and error use Intrinsics.areEqual, so
                // two states with null in both match. An error matches only as far as that
                // Throwable's equals allows, which is identity unless it is overridden.
                if (loading == other.loading && loaded == other.loaded && Intrinsics.areEqual(theftCase, other.theftCase) && Intrinsics.areEqual(error, other.error)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order equals checks them, multiplying by 31; loading true
        // and loaded true give 1*31+1 = 32 before the case hash is added.
        int result = loading ? 1 : 0;
        result = result * 31 + (loaded ? 1 : 0);
        result = result * 31 + (theftCase != null ? theftCase.hashCode() : 0);
        result = result * 31 + (error != null ? error.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TheftCaseState(loading=" + loading + ", loaded=" + loaded + ", theftCase=" + theftCase + ", error=" + error + ")";
    }
}
