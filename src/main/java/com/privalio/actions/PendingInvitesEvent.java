package com.privalio.actions;

import com.privalio.ctkit.sdk.data.InviteModel;

import java.util.List;

import l.b.a;

/**
 * Stores the given list by reference, not a copy, so later changes to it are visible through
 * getInvites.
 */
public final class PendingInvitesEvent implements a {
    private final List<InviteModel> invites;

    public PendingInvitesEvent(List<InviteModel> payload) {
        kotlin.y.c.l_2.e(payload, "payload");
        this.invites = payload;
    }

    public final List<InviteModel> getInvites() {
        return this.invites;
    }
}
