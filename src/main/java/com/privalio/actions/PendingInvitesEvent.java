/*
 * Immutable action carrying a list of InviteModel objects; the list reference is null-checked and
 * stored as passed, so an empty list is valid and is not copied.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.InviteModel;

import java.util.List;

import org.rekotlin.Action;

public final class PendingInvitesEvent implements Action {
    private final List<InviteModel> invites;

    public PendingInvitesEvent(List<InviteModel> payload) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload, "payload");
        this.invites = payload;
    }

    public final List<InviteModel> getInvites() {
        return this.invites;
    }
}
