/*
 * Immutable store state for a list of Statistic values, with loading and loaded flags and an
 * optional error. The constructor and copy both reject a null list, so getBikeStatistics never
 * returns null. Every change goes through copy, which builds a new instance instead of altering
 * this one.
 */
package com.privalio.state2;

import com.privalio.ctkit.sdk.data.Statistic;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BikeStatisticsState implements org.rekotlin.StateType {
    private final boolean loading;
    private final boolean loaded;
    private final List<Statistic> bikeStatistics;
    private final Throwable error;

    public BikeStatisticsState(boolean loading,
                               boolean loaded,
                               List<Statistic> bikeStatistics,
                               Throwable error) {
        // Throws before any field is assigned when the list is null. The list reference itself is
        // stored, not a copy.
        Intrinsics.checkNotNullParameter(bikeStatistics, "bikeStatistics");
        this.loading = loading;
        this.loaded = loaded;
        this.bikeStatistics = bikeStatistics;
        this.error = error;
    }

    public final BikeStatisticsState copy(boolean loading,
                                          boolean loaded,
                                          List<Statistic> bikeStatistics,
                                          Throwable error) {
        Intrinsics.checkNotNullParameter(bikeStatistics, "bikeStatistics");
        return new BikeStatisticsState(loading, loaded, bikeStatistics, error);
    }

    public final List<Statistic> getBikeStatistics() {
        return this.bikeStatistics;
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

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BikeStatisticsState) {
                BikeStatisticsState that = (BikeStatisticsState)other;
                // List equality is element by element and in order, so the same statistics in
                // another order make the states unequal.
                if (this.loading == that.loading && this.loaded == that.loaded && Intrinsics.areEqual(this.bikeStatistics, that.bikeStatistics) && Intrinsics.areEqual(this.error, that.error)) {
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
        // Uses the list's hashCode directly because the list is never null; only error needs a
        // null guard, where null counts as 0.
        return (((result * 31 + (this.loaded ? 1 : 0)) * 31 + this.bikeStatistics.hashCode()) * 31 + (this.error != null ? this.error.hashCode() : 0));
    }

    public String toString() {
        return "BikeStatisticsState(loading=" + this.loading + ", loaded=" + this.loaded + ", bikeStatistics=" + this.bikeStatistics + ", error=" + this.error + ")";
    }
}
