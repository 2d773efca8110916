/*
 * Defines a store action that names a bike and an invite id. EmergencyContactReducer answers it by
 * setting its first flag while keeping the current contact and clearing the error.
 */
package com.privalio.bike.actions;

import com.privalio.ctkit.sdk.data.Bike;

import kotlin.jvm.internal.Intrinsics;

/**
 * Asks to make the accepted invite with this id the emergency contact of the bike.
 */
public final class EmergencyContactUpdateAction implements org.rekotlin.Action {
    private final Bike bike;
    private final String inviteId;

    public EmergencyContactUpdateAction(Bike bike, String inviteId) {
        // Null arguments throw here, before the fields are set.
        Intrinsics.checkNotNullParameter(bike, "bike");
        Intrinsics.checkNotNullParameter(inviteId, "inviteId");
        this.bike = bike;
        this.inviteId = inviteId;
    }

    public final Bike getBike() {
        return bike;
    }

    public final String getInviteId() {
        return inviteId;
    }
}
