/*
 * Defines a store action that pairs a bike with an invite id. Both values are checked for null
 * when the action is built, so handlers can read them through the getters without checking again.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Bike;

import kotlin.jvm.internal.Intrinsics;

/**
 * Carries an invite id together with its bike.
 */
public final class InviteDenyAction implements org.rekotlin.Action {
   private final String inviteId;
   private final Bike bike;

   public final String getInviteId() {
      return this.inviteId;
   }

   public final Bike getBike() {
      return this.bike;
   }

   /**
    * The bike comes first, and the label "payload" is passed for it in the call below.
    */
   public InviteDenyAction(Bike bike, String inviteId) {
      // A null argument throws here, before either field is assigned.
      Intrinsics.checkNotNullParameter(bike, "payload");
      Intrinsics.checkNotNullParameter(inviteId, "inviteId");
      this.bike = bike;
      this.inviteId = inviteId;
   }
}
