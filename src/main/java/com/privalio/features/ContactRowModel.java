/*
 * Pairs a non-null InviteModel with a mutable selected flag for one contact row; equality and
 * hashing cover both parts.
 */
package com.privalio.features;

import com.privalio.ctkit.sdk.data.InviteModel;

import kotlin.jvm.internal.Intrinsics;

public final class ContactRowModel {

    private InviteModel friend;
    private boolean rowSelected;

    public ContactRowModel(InviteModel inviteModel, boolean z) {
        // Throws if inviteModel is null, so friend is non-null for any instance built here.
        Intrinsics.checkNotNullParameter(inviteModel, "friend");
        this.friend = inviteModel;
        this.rowSelected = z;
    }

    public final InviteModel getFriend() {
        return this.friend;
    }

    public final boolean getRowSelected() {
        return this.rowSelected;
    }

    /**
     * Because rowSelected takes part in equals and hashCode, changing it changes both results for
     * this instance.
     */
    public final void setRowSelected(boolean z) {
        this.rowSelected = z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ContactRowModel) {
                ContactRowModel contactRowModel = (ContactRowModel) obj;
                if (Intrinsics.areEqual(this.friend, contactRowModel.friend) && this.rowSelected == contactRowModel.rowSelected) {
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
        // The friend's hash times 31, plus 1 when selected and 0 otherwise.
        int hashCode = (inviteModel != null ? inviteModel.hashCode() : 0) * 31;
        boolean z = this.rowSelected;
        return hashCode + (z ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ContactRowModel(friend=" + this.friend + ", isRowSelected=" + this.rowSelected + ")";
    }
}
