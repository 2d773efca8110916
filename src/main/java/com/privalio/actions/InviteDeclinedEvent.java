/*
 * Immutable action holding one InviteModel; a null payload fails the constructor check, so
 * getInvite never returns null.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.InviteModel;

import org.rekotlin.Action;

public final class InviteDeclinedEvent implements Action {
    private final InviteModel invite;

    public InviteDeclinedEvent(InviteModel payload) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload, "payload");
        this.invite = payload;
    }

    public final InviteModel getInvite() {
        return this.invite;
    }
}
