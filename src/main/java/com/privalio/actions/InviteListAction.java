/*
 * An immutable ReKotlin action that carries an InviteModel for a list. The constructor rejects
 * null, so getInvite returns the model that was passed in.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.InviteModel;

import kotlin.jvm.internal.Intrinsics;

public final class InviteListAction implements org.rekotlin.Action {
   private final InviteModel invite;

   public final InviteModel getInvite() {
      return this.invite;
   }

   public InviteListAction(InviteModel payload) {
      Intrinsics.checkNotNullParameter(payload, "payload");
      this.invite = payload;
   }
}
