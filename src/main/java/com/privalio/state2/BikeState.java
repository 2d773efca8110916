/*
 * Holds one immutable snapshot of bike data for an org.rekotlin store: two progress flags, the
 * bike list, a selected bike, a nullable editing flag and an error. An instance never changes once
 * built. copy builds a new one from all six values, and copyWithDefaults lets a caller pass only
 * the values it changes and fills the rest from an existing state. equals and hashCode cover all
 * six fields, so two snapshots with the same values compare equal.
 */
package com.privalio.state2;

import com.privalio.ctkit.sdk.data.Bike;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class BikeState implements org.rekotlin.StateType {
    private final boolean loading;
    private final boolean loaded;
    private final ArrayList<Bike> list;
    private final Bike selected;
    /**
     * Boxed, so it may be null as well as true or false; the factory starts it at FALSE.
     */
    private final Boolean editing;
    private final Throwable error;

    public BikeState(boolean loading,
                     boolean loaded,
                     ArrayList<Bike> list,
                     Bike selected,
                     Boolean editing,
                     Throwable error) {
        // The list is the only argument that must be non-null, and this call throws before any
        // field is set. The list is kept by reference, not copied.
        Intrinsics.checkNotNullParameter(list, "list");
        this.loading = loading;
        this.loaded = loaded;
        this.list = list;
        this.selected = selected;
        this.editing = editing;
        this.error = error;
    }

    public final Throwable getError() {
        return this.error;
    }

    public final ArrayList<Bike> getList() {
        return this.list;
    }

    public final boolean isLoaded() {
        return this.loaded;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    public final Bike getSelected() {
        return this.selected;
    }

    /**
     * The selected bike; screens read it under this name.
     */
    public final Bike getBike() {
        return this.selected;
    }

    public final Boolean getEditing() {
        return this.editing;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BikeState) {
                BikeState that = (BikeState)other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a
                // null selected, editing or error field matches only null. The list is compared
                // element by element, in order.
                if (this.loading == that.loading && this.loaded == that.loaded && Intrinsics.areEqual(this.list, that.list) && Intrinsics.areEqual(this.selected, that.selected) && Intrinsics.areEqual(this.editing, that.editing) && Intrinsics.areEqual(this.error, that.error)) {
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
        // Folds the fields in declaration order with multiplier 31, a null counting as 0, and int
        // overflow wraps silently. Example: loading true and loaded false give 1*31+0 = 31 before
        // the list hash is added.
        return (((((((result * 31 + (this.loaded ? 1 : 0)) * 31 + this.list.hashCode()) * 31 + (this.selected != null ? this.selected.hashCode() : 0)) * 31 + (this.editing != null ? this.editing.hashCode() : 0)) * 31 + (this.error != null ? this.error.hashCode() : 0)))) ;
    }

    public String toString() {
        return "BikeState(loading=" + this.loading + ", loaded=" + this.loaded + ", list=" + this.list + ", selected=" + this.selected + ", editing=" + this.editing + ", error=" + this.error + ")";
    }

    // Copies the state; each bit set in mask takes that argument from the given state instead
    public static BikeState copyWithDefaults(BikeState state, boolean loading, boolean loaded, ArrayList list, Bike selected, Boolean editing, Throwable error, int mask, Object ignored) {
        // Example: mask 61 (32+16+8+4+1) leaves only bit 2 clear, so only the loaded argument is
        // used and the other five come from state. If bit 4 is clear, the list argument must be
        // non-null or copy throws.
        if ((mask & 1) != 0) {
            loading = state.loading;
        }

        if ((mask & 2) != 0) {
            loaded = state.loaded;
        }

        if ((mask & 4) != 0) {
            list = state.list;
        }

        if ((mask & 8) != 0) {
            selected = state.selected;
        }

        if ((mask & 16) != 0) {
            editing = state.editing;
        }

        if ((mask & 32) != 0) {
            error = state.error;
        }

        return state.copy(loading, loaded, list, selected, editing, error);
    }

    public final BikeState copy(boolean loading, boolean loaded, ArrayList<Bike> list, Bike selected, Boolean editing, Throwable error) {
        Intrinsics.checkNotNullParameter(list, "list");
        return new BikeState(loading, loaded, list, selected, editing, error);
    }
}
