/*
 * An immutable ReKotlin action that carries the selected Dealer. Null is rejected when the action
 * is built, so getDealer returns the dealer that was given.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Dealer;

import kotlin.jvm.internal.Intrinsics;

public final class DealerSelectedAction implements org.rekotlin.Action {
   private final Dealer dealer;

   public final Dealer getDealer() {
      return this.dealer;
   }

   public DealerSelectedAction(Dealer payload) {
      Intrinsics.checkNotNullParameter(payload, "payload");
      this.dealer = payload;
   }
}
