/*
 * An immutable ReKotlin action that carries a loaded Ride. Null is rejected when the action is
 * built, so getRide returns the ride that was given.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Ride;

import kotlin.jvm.internal.Intrinsics;

public final class RideLoadedAction implements org.rekotlin.Action {
   private final Ride ride;

   public final Ride getRide() {
      return this.ride;
   }

   public RideLoadedAction(Ride payload) {
      Intrinsics.checkNotNullParameter(payload, "payload");
      this.ride = payload;
   }
}
