package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Dealer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Carries the dealer chosen by the user.
 */
public final class DealerSelectedAction implements l.b.a {
   private final Dealer dealer;

   public final Dealer getDealer() {
      return this.dealer;
   }

   /**
    * The dealer is kept by reference and is not copied.
    */
   public DealerSelectedAction(Dealer payload) {
      Intrinsics.e(payload, "payload");
      this.dealer = payload;
   }
}
