package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Ride;

import kotlin.jvm.internal.Intrinsics;

/**
 * Carries a loaded ride, kept by reference.
 */
public final class RideLoadedAction implements l.b.a {
   private final Ride ride;

   public final Ride getRide() {
      return this.ride;
   }

   public RideLoadedAction(Ride payload) {
      Intrinsics.e(payload, "payload");
      this.ride = payload;
   }
}
