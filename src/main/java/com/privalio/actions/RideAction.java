/*
 * An immutable ReKotlin action that carries a Ride. The constructor rejects null, so getRide
 * returns the ride that was passed in.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Ride;

import kotlin.jvm.internal.Intrinsics;

public final class RideAction implements org.rekotlin.Action {
   private final Ride ride;

   public final Ride getRide() {
      return this.ride;
   }

   public RideAction(Ride payload) {
      Intrinsics.checkNotNullParameter(payload, "payload");
      this.ride = payload;
   }
}
