package com.privalio.actions;

import com.privalio.ctkit.sdk.data.InviteModel;

import l.b.a;

/**
 * Carries the accepted invite, fixed at construction and returned unchanged by getInvite.
 */
public final class InviteAcceptedEvent implements a {
    private final InviteModel invite;

    public InviteAcceptedEvent(InviteModel payload) {
        kotlin.y.c.l_2.e(payload, "payload");
        this.invite = payload;
    }

    public final InviteModel getInvite() {
        return this.invite;
    }
}
