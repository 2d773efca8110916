/*
 * Holds one snapshot of a bike's feature data for an org.rekotlin store, together with the two
 * load flags and the last error. Unlike the activity, battery, geofence and location history
 * states, it has only the full copy, so every change must pass all four values. equals and
 * hashCode cover all four fields.
 */
package com.privalio.state2;

import com.privalio.ctkit.sdk.data.BikeFeatures;

import kotlin.jvm.internal.Intrinsics;

public final class BikeFeaturesState implements org.rekotlin.StateType {

    private final boolean loading;
    private final boolean loaded;
    private final BikeFeatures bikeFeatures;
    private final Throwable error;

    public BikeFeaturesState(boolean loading, boolean loaded, BikeFeatures bikeFeatures, Throwable error) {
        this.loading = loading;
        this.loaded = loaded;
        this.bikeFeatures = bikeFeatures;
        this.error = error;
    }

    public final BikeFeaturesState copy(boolean loading, boolean loaded, BikeFeatures bikeFeatures, Throwable error) {
        return new BikeFeaturesState(loading, loaded, bikeFeatures, error);
    }

    public final BikeFeatures getBikeFeatures() {
        return this.bikeFeatures;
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
        // Returns true at once for the same instance; otherwise it compares fields in declaration
        // order, with Intrinsics.areEqual matching two nulls and Throwable errors matching only by
        // identity.
        if (this != obj) {
            if (obj instanceof BikeFeaturesState) {
                BikeFeaturesState bikeFeaturesState = (BikeFeaturesState) obj;
                if (this.loading == bikeFeaturesState.loading) {
                    if ((this.loaded == bikeFeaturesState.loaded) && Intrinsics.areEqual(this.bikeFeatures, bikeFeaturesState.bikeFeatures) && Intrinsics.areEqual(this.error, bikeFeaturesState.error)) {
                        return true;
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
        // Ends as loaded ? 1 : 0, since the starting 1 survives only when loaded is true.
        int loadedHash = 1;
        int loadingHash = loading ? 1 : 0;
        int afterLoading = loadingHash * 31;
        boolean loaded = this.loaded;
        if (!loaded) {
            loadedHash = loaded ? 1 : 0;
        }
        int afterLoaded = (afterLoading + loadedHash) * 31;
        BikeFeatures bikeFeatures = this.bikeFeatures;
        int errorHash = 0;
        int afterBikeFeatures = (afterLoaded + (bikeFeatures != null ? bikeFeatures.hashCode() : 0)) * 31;
        Throwable error = this.error;
        if (error != null) {
            errorHash = error.hashCode();
        }
        // Trace for the factory's initial state: loading true gives 31, loaded false gives 961,
        // and the null features and null error carry it to 29791.
        return afterBikeFeatures + errorHash;
    }

    @Override
    public String toString() {
        return "BikeFeaturesState(loading=" + this.loading + ", loaded=" + this.loaded + ", bikeFeatures=" + this.bikeFeatures + ", error=" + this.error + ")";
    }
}
