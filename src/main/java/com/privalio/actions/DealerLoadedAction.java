/*
 * An immutable ReKotlin action that carries a loaded Dealer. The constructor rejects null, so
 * getDealer returns the dealer that was passed in.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Dealer;

import kotlin.jvm.internal.Intrinsics;

public final class DealerLoadedAction implements org.rekotlin.Action {
   private final Dealer dealer;

   public final Dealer getDealer() {
      return this.dealer;
   }

   public DealerLoadedAction(Dealer payload) {
      Intrinsics.checkNotNullParameter(payload, "payload");
      this.dealer = payload;
   }
}
