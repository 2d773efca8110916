/*
 * Immutable action pairing a Bike with an invite id string; both arguments are null-checked before
 * either field is assigned, so a failed check throws and yields no instance at all.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Bike;

import org.rekotlin.Action;

public final class BikeInviteEvent implements Action {
    private final Bike bike;
    private final String inviteId;

    public BikeInviteEvent(Bike payload, String inviteId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload, "payload");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inviteId, "inviteId");
        this.bike = payload;
        this.inviteId = inviteId;
    }

    public final String getInviteId() {
        return this.inviteId;
    }

    public final Bike getBike() {
        return this.bike;
    }
}
