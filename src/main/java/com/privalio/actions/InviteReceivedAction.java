/*
 * An immutable ReKotlin action that carries a received InviteModel. Null is rejected when the
 * action is built, so getInvite returns the model that was given.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.InviteModel;

import kotlin.jvm.internal.Intrinsics;

public final class InviteReceivedAction implements org.rekotlin.Action {
   private final InviteModel invite;

   public final InviteModel getInvite() {
      return this.invite;
   }

   public InviteReceivedAction(InviteModel payload) {
      Intrinsics.checkNotNullParameter(payload, "payload");
      this.invite = payload;
   }
}
