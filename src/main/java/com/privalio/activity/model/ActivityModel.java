/*
 * Wraps an activity record with two display flags: whether it is expanded, which can change after
 * construction, and whether it is new, which is fixed. Equality, hashing and the text form all
 * cover the three fields, so changing expanded changes both equals and hashCode.
 */
package com.privalio.activity.model;

import com.privalio.ctkit.sdk.data.CTActivityModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityModel {
    /**
     * The only mutable field; a model kept in a hash-based collection should not be changed
     * through setExpanded, since its hash would change with it.
     */
    private boolean expanded;
    private final CTActivityModel data;
    private final boolean isNew;

    public ActivityModel(boolean expanded, CTActivityModel data, boolean isNew) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.expanded = expanded;
        this.data = data;
        this.isNew = isNew;
    }

    // Bit 4 of the mask marks isNew as omitted, which then defaults to false.
    public ActivityModel(boolean expanded, CTActivityModel data, boolean isNew, int mask, DefaultConstructorMarker marker) {
        this(expanded, data, (mask & 4) != 0 ? false : isNew);
    }

    public final CTActivityModel getData() {
        return this.data;
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    public final boolean isNew() {
        return this.isNew;
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public String toString() {
        return "ActivityModel(expanded=" + this.expanded + ", data=" + this.data + ", isNew=" + this.isNew + ')';
    }

    @Override
    public int hashCode() {
        // Combines the fields as ((expanded*31)+dataHash)*31+isNew; for example, expanded true, a
        // data hash of 5 and isNew false give (31+5)*31 = 1116.
        int expandedHash = this.expanded ? 1 : 0;
        int hashCode = (expandedHash * 31) + (this.data != null ? this.data.hashCode() : 0);
        return (this.isNew ? 1 : 0) + (hashCode * 31);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActivityModel)) {
            return false;
        }
        ActivityModel activityModel = (ActivityModel) other;
        // The data comparison goes through Intrinsics.areEqual, so two null-safe equal records match, not just
        // the same instance.
        return this.expanded == activityModel.expanded && Intrinsics.areEqual(this.data, activityModel.data) && this.isNew == activityModel.isNew;
    }
}
