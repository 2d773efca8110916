/*
 * Immutable action carrying a list of Statistic values; only the list reference is null-checked,
 * an empty list is accepted, and the list is kept by reference, not copied.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Statistic;

import java.util.List;

import org.rekotlin.Action;

public final class StatisticsLoadedEvent implements Action {
    private final List<Statistic> statistics;

    public StatisticsLoadedEvent(List<Statistic> payload) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload, "payload");
        this.statistics = payload;
    }

    public final List<Statistic> getStatistics() {
        return this.statistics;
    }
}
