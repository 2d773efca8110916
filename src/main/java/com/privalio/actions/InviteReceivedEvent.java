package com.privalio.actions;

import com.privalio.ctkit.sdk.data.InviteModel;

import l.b.a;

/**
 * Carries one InviteModel. The constructor has no check, so the invite may be null.
 */
public final class InviteReceivedEvent implements a {
    private final InviteModel invite;

    public InviteReceivedEvent(InviteModel invite) {
        this.invite = invite;
    }

    public final InviteModel getInvite() {
        return this.invite;
    }
}
