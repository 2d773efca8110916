package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Ride;

import kotlin.jvm.internal.Intrinsics;

/**
 * Carries one ride, kept by reference.
 */
public final class RideAction implements l.b.a {
   private final Ride ride;

   public final Ride getRide() {
      return this.ride;
   }

   public RideAction(Ride payload) {
      Intrinsics.e(payload, "payload");
      this.ride = payload;
   }
}
