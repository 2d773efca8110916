/*
 * Action carrying one InviteModel; unlike the accepted and declined invite actions it skips the
 * null check, so getInvite may return null.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.InviteModel;

import org.rekotlin.Action;

public final class InviteReceivedEvent implements Action {
    private final InviteModel invite;

    public InviteReceivedEvent(InviteModel invite) {
        this.invite = invite;
    }

    public final InviteModel getInvite() {
        return this.invite;
    }
}
