/*
 * Immutable store state holding a list of CTProductTypeModel entries, with loading and loaded
 * flags and an optional error. The list must be non-null in both the constructor and copy. Updates
 * come from copy, or from copyWithDefaults, which first fills each field whose mask bit is set
 * from an existing state and then calls copy.
 */
package com.privalio.state2;

import com.privalio.ctkit.sdk.data.CTProductTypeModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BikeSubscriptionState implements org.rekotlin.StateType {
    private final boolean loading;
    private final boolean loaded;
    private final List<CTProductTypeModel> productTypes;
    private final Throwable error;

    public BikeSubscriptionState(boolean loading,
                                 boolean loaded,
                                 List<CTProductTypeModel> productTypes,
                                 Throwable error) {
        // A null list throws here, before any field is set.
        Intrinsics.checkNotNullParameter(productTypes, "productTypes");
        this.loading = loading;
        this.loaded = loaded;
        this.productTypes = productTypes;
        this.error = error;
    }

    public final BikeSubscriptionState copy(boolean loading,
                                            boolean loaded,
                                            List<CTProductTypeModel> productTypes,
                                            Throwable error) {
        Intrinsics.checkNotNullParameter(productTypes, "productTypes");
        return new BikeSubscriptionState(loading, loaded, productTypes, error);
    }

    public final boolean isLoaded() {
        return this.loaded;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    public final List<CTProductTypeModel> getProductTypes() {
        return this.productTypes;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BikeSubscriptionState) {
                BikeSubscriptionState that = (BikeSubscriptionState)other;
                // Both flags must match exactly; the list and the error go through null-safe
                // areEqual, and the list is compared element by element.
                if (this.loading == that.loading && this.loaded == that.loaded && Intrinsics.areEqual(this.productTypes, that.productTypes) && Intrinsics.areEqual(this.error, that.error)) {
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
        // Folds the fields with multiplier 31. With both flags false and no error, the result is
        // the list hash times 31.
        return (((result * 31 + (this.loaded ? 1 : 0)) * 31 + this.productTypes.hashCode()) * 31 + (this.error != null ? this.error.hashCode() : 0));
    }

    public String toString() {
        return "BikeSubscriptionState(loading=" + this.loading + ", loaded=" + this.loaded + ", productTypes=" + this.productTypes + ", error=" + this.error + ")";
    }

    // Copies the state; each bit set in mask takes that argument from the given state instead
    public static BikeSubscriptionState copyWithDefaults(BikeSubscriptionState state, boolean loading, boolean loaded, List productTypes, Throwable error, int mask, Object ignored) {
        // Example: mask 13 (8+4+1) keeps loading, productTypes and error from state and takes only
        // the loaded argument, so a caller can mark the state loaded without passing the list. If
        // bit 4 is clear and the list argument is null, copy throws.
        if ((mask & 1) != 0) {
            loading = state.loading;
        }

        if ((mask & 2) != 0) {
            loaded = state.loaded;
        }

        if ((mask & 4) != 0) {
            productTypes = state.productTypes;
        }

        if ((mask & 8) != 0) {
            error = state.error;
        }

        return state.copy(loading, loaded, productTypes, error);
    }
}
