/*
 * Immutable store state that wraps one CTBikeStateModel with loading and loaded flags and an
 * error; copy creates a fresh instance from all four values. Nothing here is null-checked, so the
 * model may be null, and it is null in the factory's initial state.
 */
package com.privalio.state2;

import com.privalio.ctkit.sdk.data.CTBikeStateModel;

import kotlin.jvm.internal.Intrinsics;

public final class BikeStateModelState implements org.rekotlin.StateType {
    private final boolean loading;
    private final boolean loaded;
    private final CTBikeStateModel stateModel;
    private final Throwable error;

    public BikeStateModelState(boolean loading,
                               boolean loaded,
                               CTBikeStateModel stateModel,
                               Throwable error) {
        this.loading = loading;
        this.loaded = loaded;
        this.stateModel = stateModel;
        this.error = error;
    }

    public final BikeStateModelState copy(boolean loading,
                                          boolean loaded,
                                          CTBikeStateModel stateModel,
                                          Throwable error) {
        return new BikeStateModelState(loading, loaded, stateModel, error);
    }

    public final boolean isLoaded() {
        return this.loaded;
    }

    public final CTBikeStateModel getStateModel() {
        return this.stateModel;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BikeStateModelState) {
                BikeStateModelState that = (BikeStateModelState)other;
                // areEqual matches null only with null, so a state with no model differs from one
                // that holds any model.
                if (this.loading == that.loading && this.loaded == that.loaded && Intrinsics.areEqual(this.stateModel, that.stateModel) && Intrinsics.areEqual(this.error, that.error)) {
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
        // Folds the four fields with multiplier 31, nulls counting as 0. Example: loading false,
        // loaded true and a null model and error give ((0*31+1)*31+0)*31+0 = 961.
        return (((result * 31 + (this.loaded ? 1 : 0)) * 31 + (this.stateModel != null ? this.stateModel.hashCode() : 0)) * 31 + (this.error != null ? this.error.hashCode() : 0));
    }

    public String toString() {
        return "BikeStateState(loading=" + this.loading + ", loaded=" + this.loaded + ", stateModel=" + this.stateModel + ", error=" + this.error + ")";
    }
}
