/*
 * Holds one immutable snapshot of chart rendering state for the rekotlin store: two loading flags,
 * the selected interval and type, three dates, five lists of Statistic and an optional error.
 * Instances are not changed in place. A new value comes from copy, or from copyWithDefaults, which
 * picks each parameter from either its argument or an existing state and then hands off to copy.
 * Both the constructor and copy reject null for the interval, the three dates and the five lists,
 * while type and error may be null. equals and hashCode cover all thirteen fields in constructor
 * order.
 */
package com.privalio.state2;

import com.privalio.ctkit.sdk.data.Statistic;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Chart data state related to its rendering
 * @property loading indicates the list is loading
 * @property loaded indicates the list has finished loading
 * @property interval current chart interval
 * @property type the selected chart type
 * @property baseDate Selected base date
 * @property startDate Start of the interval in which this is contained (for example: begin of the week that this date is in)
 * @property endDate End of the interval in which this is contained (for example: end of the week that this date is in)
 * @property currentIntervalData Actual data loaded between startDate and endDate
 * @property previousIntervalData Actual data loaded between logical previous interval
 * @property nextIntervalData Actual data loaded between logical next interval
 * @property preBars Empty bars to display (before data) -- or/and extra data to display in chart
 * @property postBars Empty bars to display (after data) -- or/and extra data to display in chart
 */
public final class ChartDetailState implements org.rekotlin.StateType {

    /**
     * Lists are stored as passed in, without copying, so a caller that later mutates its list also
     * changes this state and its hashCode.
     */
    private final List<Statistic> currentIntervalData;
    private final List<Statistic> nextIntervalData;
    private final List<Statistic> postBars;
    private final List<Statistic> preBars;
    private final List<Statistic> previousIntervalData;
    private final ChartInterval interval;
    private final ChartType type;
    /**
     * Date is mutable and the getters return this same stored instance, so changing a returned
     * date changes the state itself.
     */
    private final Date baseDate;
    private final Date startDate;
    private final Date endDate;
    /**
     * May be null; the constructor checks neither this nor type.
     */
    private final Throwable error;
    private final boolean loaded;
    private final boolean loading;

    /**
     * Throws at the first failing checkNotNullParameter call, naming that parameter, before any
     * field is assigned. The loading and loaded flags are independent, and no combination of them
     * is rejected.
     */
    public ChartDetailState(final boolean loading, final boolean loaded, final ChartInterval interval, final ChartType type, final Date baseDate, final Date startDate, final Date endDate, final List<Statistic> currentIntervalData, final List<Statistic> previousIntervalData, final List<Statistic> nextIntervalData, final List<Statistic> preBars, final List<Statistic> postBars, final Throwable error) {
        Intrinsics.checkNotNullParameter(interval, "interval");
        Intrinsics.checkNotNullParameter(baseDate, "baseDate");
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        Intrinsics.checkNotNullParameter(currentIntervalData, "currentIntervalData");
        Intrinsics.checkNotNullParameter(previousIntervalData, "previousIntervalData");
        Intrinsics.checkNotNullParameter(nextIntervalData, "nextIntervalData");
        Intrinsics.checkNotNullParameter(preBars, "preBars");
        Intrinsics.checkNotNullParameter(postBars, "postBars");
        this.loading = loading;
        this.loaded = loaded;
        this.interval = interval;
        this.type = type;
        this.baseDate = baseDate;
        this.startDate = startDate;
        this.endDate = endDate;
        this.currentIntervalData = currentIntervalData;
        this.previousIntervalData = previousIntervalData;
        this.nextIntervalData = nextIntervalData;
        this.preBars = preBars;
        this.postBars = postBars;
        this.error = error;
    }

    /** Copies the state, taking the current value for every parameter whose bit is set in the mask. */
    public static ChartDetailState copyWithDefaults(final ChartDetailState state, final boolean loading, final boolean loaded, final ChartInterval interval, final ChartType type, final Date baseDate, final Date startDate, final Date endDate, final List currentIntervalData, final List previousIntervalData, final List nextIntervalData, final List preBars, final List postBars, final Throwable error, final int mask, final Object unused) {
        // Each bit selects one parameter in constructor order, from 1 for loading up to 0x1000 for
        // error. For example, mask 0x81 keeps this state's loading and currentIntervalData and
        // takes every other value from the arguments, so a null list passed with its bit clear
        // still fails copy's check.
        return state.copy((mask & 1) != 0 ? state.loading : loading, (mask & 2) != 0 ? state.loaded : loaded, (mask & 4) != 0 ? state.interval : interval,
                (mask & 8) != 0 ? state.type : type, (mask & 0x10) != 0 ? state.baseDate : baseDate, (mask & 0x20) != 0 ? state.startDate : startDate,
                (mask & 0x40) != 0 ? state.endDate : endDate, (mask & 0x80) != 0 ? state.currentIntervalData : currentIntervalData, (mask & 0x100) != 0 ? state.previousIntervalData : previousIntervalData,
                (mask & 0x200) != 0 ? state.nextIntervalData : nextIntervalData, (mask & 0x400) != 0 ? state.preBars : preBars, (mask & 0x800) != 0 ? state.postBars : postBars,
                (mask & 0x1000) != 0 ? state.error : error);
    }

    /**
     * Repeats the constructor's null checks before building the new instance, so a failure names
     * the parameter from here first; the receiver itself is left unchanged.
     */
    public final ChartDetailState copy(final boolean loading, final boolean loaded, final ChartInterval interval, final ChartType type, final Date baseDate, final Date startDate, final Date endDate, final List<Statistic> currentIntervalData, final List<Statistic> previousIntervalData, final List<Statistic> nextIntervalData, final List<Statistic> preBars, final List<Statistic> postBars, final Throwable error) {
        Intrinsics.checkNotNullParameter(interval, "interval");
        Intrinsics.checkNotNullParameter(baseDate, "baseDate");
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        Intrinsics.checkNotNullParameter(currentIntervalData, "currentIntervalData");
        Intrinsics.checkNotNullParameter(previousIntervalData, "previousIntervalData");
        Intrinsics.checkNotNullParameter(nextIntervalData, "nextIntervalData");
        Intrinsics.checkNotNullParameter(preBars, "preBars");
        Intrinsics.checkNotNullParameter(postBars, "postBars");
        return new ChartDetailState(loading, loaded, interval, type, baseDate, startDate, endDate, currentIntervalData, previousIntervalData, nextIntervalData, preBars, postBars, error);
    }

    public final Date getBaseDate() {
        return baseDate;
    }

    public final List<Statistic> getCurrentIntervalData() {
        return currentIntervalData;
    }

    public final Date getEndDate() {
        return endDate;
    }

    /**
     * A call with the same instance returns true at once. Otherwise every field must match through
     * Intrinsics.areEqual, which treats two nulls as equal, and lists compare element by element
     * through List.equals. So two states built from different but equal lists are equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof ChartDetailState) {
                final ChartDetailState other = (ChartDetailState) o;
                if (loading == other.loading && loaded == other.loaded && Intrinsics.areEqual(interval, other.interval) && Intrinsics.areEqual(type, other.type) && Intrinsics.areEqual(baseDate, other.baseDate) && Intrinsics.areEqual(startDate, other.startDate) && Intrinsics.areEqual(endDate, other.endDate) && Intrinsics.areEqual(currentIntervalData, other.currentIntervalData) && Intrinsics.areEqual(previousIntervalData, other.previousIntervalData) && Intrinsics.areEqual(nextIntervalData, other.nextIntervalData) && Intrinsics.areEqual(preBars, other.preBars) && Intrinsics.areEqual(postBars, other.postBars) && Intrinsics.areEqual(error, other.error)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final ChartInterval getInterval() {
        return interval;
    }

    public final boolean getLoaded() {
        return loaded;
    }

    public final boolean getLoading() {
        return loading;
    }

    @Override
    public int hashCode() {
        // Folds the fields with the usual multiply-by-31 scheme in constructor order, letting int
        // overflow wrap. For example, loading true and loaded false give 1*31+0 = 31 before
        // interval is added. The null guards only come into play for type and error, since the
        // constructor rejects null for the rest.
        int result = loading ? 1 : 0;
        result = result * 31 + (loaded ? 1 : 0);
        result = result * 31 + (interval != null ? interval.hashCode() : 0);
        result = result * 31 + (type != null ? type.hashCode() : 0);
        result = result * 31 + (baseDate != null ? baseDate.hashCode() : 0);
        result = result * 31 + (startDate != null ? startDate.hashCode() : 0);
        result = result * 31 + (endDate != null ? endDate.hashCode() : 0);
        result = result * 31 + (currentIntervalData != null ? currentIntervalData.hashCode() : 0);
        result = result * 31 + (previousIntervalData != null ? previousIntervalData.hashCode() : 0);
        result = result * 31 + (nextIntervalData != null ? nextIntervalData.hashCode() : 0);
        result = result * 31 + (preBars != null ? preBars.hashCode() : 0);
        result = result * 31 + (postBars != null ? postBars.hashCode() : 0);
        result = result * 31 + (error != null ? error.hashCode() : 0);
        return result;
    }

    public final List<Statistic> getPostBars() {
        return postBars;
    }

    public final List<Statistic> getPreBars() {
        return preBars;
    }

    public final List<Statistic> getPreviousIntervalData() {
        return previousIntervalData;
    }

    public final Date getStartDate() {
        return startDate;
    }

    @Override
    public String toString() {
        // Prints every field in constructor order; the lists print through their own toString, so
        // large interval data makes this string long.
        return "ChartDetailState(loading=" + loading + ", loaded=" + loaded + ", interval=" + interval + ", type=" + type + ", baseDate=" + baseDate + ", startDate=" + startDate + ", endDate=" + endDate + ", currentIntervalData=" + currentIntervalData + ", previousIntervalData=" + previousIntervalData + ", nextIntervalData=" + nextIntervalData + ", preBars=" + preBars + ", postBars=" + postBars + ", error=" + error + ")";
    }
}
