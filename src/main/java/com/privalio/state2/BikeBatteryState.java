/*
 * Holds one snapshot of bike battery data for an org.rekotlin store: the two load flags, a list of
 * battery statistics, the current battery reading, three integer values and the last error. New
 * snapshots come from copy, or from copyWithDefaults when only chosen fields change, so an
 * existing instance is never edited. equals and hashCode use all eight fields, so a store
 * subscriber can tell when any of them has changed.
 */
package com.privalio.state2;

import com.privalio.ctkit.sdk.data.CTBatteryStatisticsModel;
import com.privalio.ctkit.sdk.data.CTCurrentBatteryStateModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BikeBatteryState implements org.rekotlin.StateType {

    private final boolean loading;
    private final boolean loaded;
    /**
     * Kept as the caller's list reference and returned as-is by getBatteryDetails, so changing
     * that list in place changes equals and hashCode.
     */
    private final List<CTBatteryStatisticsModel> batteryDetails;
    private final CTCurrentBatteryStateModel batteryCurrentStats;
    /**
     * These three plain ints have no range check here; the factory starts each at 0.
     */
    private final int chargingValue;
    private final int bikingValue;
    private final int idleValue;
    private final Throwable error;

    public BikeBatteryState(boolean loading, boolean loaded, List<CTBatteryStatisticsModel> batteryDetails,
            CTCurrentBatteryStateModel batteryCurrentStats, int chargingValue, int bikingValue, int idleValue,
            Throwable error) {
        this.loading = loading;
        this.loaded = loaded;
        this.batteryDetails = batteryDetails;
        this.batteryCurrentStats = batteryCurrentStats;
        this.chargingValue = chargingValue;
        this.bikingValue = bikingValue;
        this.idleValue = idleValue;
        this.error = error;
    }

    // Each bit set in mask keeps the current value of the matching field instead of the given argument.
    public static BikeBatteryState copyWithDefaults(BikeBatteryState bikeBatteryState, boolean loading, boolean loaded,
            List batteryDetails, CTCurrentBatteryStateModel batteryCurrentStats, int chargingValue, int bikingValue,
            int idleValue,
            Throwable error,
            int mask, Object ignored) {
        // Bits run 1, 2, 4 and so on up to 128 in parameter order; for example, mask 127 keeps the
        // first seven fields and replaces only error, while mask 128 replaces every field except
        // error.
        return bikeBatteryState.copy((mask & 1) != 0 ? bikeBatteryState.loading : loading,
                (mask & 2) != 0 ? bikeBatteryState.loaded : loaded,
                (mask & 4) != 0 ? bikeBatteryState.batteryDetails : batteryDetails,
                (mask & 8) != 0 ? bikeBatteryState.batteryCurrentStats : batteryCurrentStats,
                (mask & 16) != 0 ? bikeBatteryState.chargingValue : chargingValue,
                (mask & 32) != 0 ? bikeBatteryState.bikingValue : bikingValue,
                (mask & 64) != 0 ? bikeBatteryState.idleValue : idleValue,
                (mask & 128) != 0 ? bikeBatteryState.error : error);
    }

    public final BikeBatteryState copy(boolean loading, boolean loaded, List<CTBatteryStatisticsModel> batteryDetails,
            CTCurrentBatteryStateModel batteryCurrentStats, int chargingValue, int bikingValue, int idleValue,
            Throwable error) {
        return new BikeBatteryState(loading, loaded, batteryDetails, batteryCurrentStats, chargingValue, bikingValue,
                idleValue, error);
    }

    public final int getBikingValue() {
        return this.bikingValue;
    }

    public final int getChargingValue() {
        return this.chargingValue;
    }

    public final CTCurrentBatteryStateModel getBatteryCurrentStats() {
        return this.batteryCurrentStats;
    }

    public final List<CTBatteryStatisticsModel> getBatteryDetails() {
        return this.batteryDetails;
    }

    public final int getIdleValue() {
        return this.idleValue;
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

    @Override
    public boolean equals(Object obj) {
        // Comparison stops at the first differing field in declaration order; Intrinsics.areEqual
        // matches two nulls, and errors match only when they are the same instance because
        // Throwable keeps Object's equals.
        if (this != obj) {
            if (obj instanceof BikeBatteryState) {
                BikeBatteryState bikeBatteryState = (BikeBatteryState) obj;
                if (this.loading == bikeBatteryState.loading) {
                    if (this.loaded == bikeBatteryState.loaded) {
                        if (Intrinsics.areEqual(this.batteryDetails, bikeBatteryState.batteryDetails) && Intrinsics.areEqual(this.batteryCurrentStats, bikeBatteryState.batteryCurrentStats)) {
                            if (this.chargingValue == bikeBatteryState.chargingValue) {
                                if (this.bikingValue == bikeBatteryState.bikingValue) {
                                    if ((this.idleValue == bikeBatteryState.idleValue) && Intrinsics.areEqual(this.error, bikeBatteryState.error)) {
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
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        boolean loading = this.loading;
        // Ends as loaded ? 1 : 0, because the starting 1 is replaced with 0 only when loaded is
        // false.
        int loadedHash = 1;
        int loadingHash = loading ? 1 : 0;
        int afterLoading = loadingHash * 31;
        boolean loaded = this.loaded;
        if (!loaded) {
            loadedHash = loaded ? 1 : 0;
        }
        int afterLoaded = (afterLoading + loadedHash) * 31;
        List<CTBatteryStatisticsModel> batteryDetails = this.batteryDetails;
        int errorHash = 0;
        int afterBatteryDetails = (afterLoaded + (batteryDetails != null ? batteryDetails.hashCode() : 0)) * 31;
        CTCurrentBatteryStateModel batteryCurrentStats = this.batteryCurrentStats;
        // Folds in batteryCurrentStats (0 when null), then chargingValue, bikingValue and
        // idleValue, multiplying by 31 after each step, so each int lands under a different power
        // of 31.
        int afterIdleValue = (((((((afterBatteryDetails + (batteryCurrentStats != null ? batteryCurrentStats.hashCode() : 0)) * 31) + this.chargingValue) * 31) + this.bikingValue) * 31) + this.idleValue) * 31;
        Throwable error = this.error;
        if (error != null) {
            errorHash = error.hashCode();
        }
        // Trace for the factory's initial state: the flags give 0, the empty list's hash of 1
        // becomes 31, and four more multiplications by 31 with null or zero fields give 31^5 =
        // 28629151, which a null error leaves unchanged.
        return afterIdleValue + errorHash;
    }

    @Override
    public String toString() {
        // The three ints are labelled batteryChargingValue, batteryBikingValue and
        // batteryIdleValue rather than by their field names, which matters when searching logs.
        return "BikeBatteryState(loading=" + this.loading + ", loaded=" + this.loaded + ", batteryDetails=" + this.batteryDetails + ", batteryCurrentStats=" + this.batteryCurrentStats + ", batteryChargingValue=" + this.chargingValue + ", batteryBikingValue=" + this.bikingValue + ", batteryIdleValue=" + this.idleValue + ", error=" + this.error + ")";
    }
}
