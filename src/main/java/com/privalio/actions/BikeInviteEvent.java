package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Bike;

import l.b.a;

/**
 * Pairs a bike with an invite id. Both are fixed at construction, and the two getters return them
 * unchanged.
 */
public final class BikeInviteEvent implements a {
    private final Bike bike;
    private final String inviteId;

    public BikeInviteEvent(Bike payload, String inviteId) {
        kotlin.y.c.l_2.e(payload, "payload");
        kotlin.y.c.l_2.e(inviteId, "inviteId");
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
