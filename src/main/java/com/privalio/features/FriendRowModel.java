/*
 * Pairs a non-null InviteModel with a mutable visibility flag for one friend row, with value-based
 * equals and hashCode over both.
 */
package com.privalio.features;

import com.privalio.ctkit.sdk.data.InviteModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FriendRowModel {

    private InviteModel friend;
    private boolean rowVisible;

    public FriendRowModel(InviteModel inviteModel, boolean z) {
        Intrinsics.checkNotNullParameter(inviteModel, "friend");
        this.friend = inviteModel;
        this.rowVisible = z;
    }

    public FriendRowModel(InviteModel invite, boolean rowVisible, int i, DefaultConstructorMarker marker) {
        // Only bit 2 is read: when it is set, rowVisible becomes false whatever was passed. The
        // invite always comes from the argument and is still null-checked. Example: mask 2 with
        // rowVisible true yields false.
        this(invite, (i & 2) != 0 ? false : rowVisible);
    }

    public final InviteModel getFriend() {
        return this.friend;
    }

    public final boolean getRowVisible() {
        return this.rowVisible;
    }

    public final void setRowVisible(boolean z) {
        // rowVisible takes part in equals and hashCode, so setting it changes both results.
        this.rowVisible = z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FriendRowModel) {
                FriendRowModel friendRowModel = (FriendRowModel) obj;
                if (Intrinsics.areEqual(this.friend, friendRowModel.friend) && this.rowVisible == friendRowModel.rowVisible) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        InviteModel inviteModel = this.friend;
        int hashCode = (inviteModel != null ? inviteModel.hashCode() : 0) * 31;
        boolean z = this.rowVisible;
        return hashCode + (z ? 1 : 0);
    }

    @Override
    public String toString() {
        return "FriendRowModel(friend=" + this.friend + ", isRowVisible=" + this.rowVisible + ")";
    }
}
