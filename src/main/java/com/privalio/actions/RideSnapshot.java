/*
 * A ReKotlin action that exposes a ride id and a Ride through read-only getters. The id and the
 * ride are not checked against each other.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Ride;

public final class RideSnapshot implements org.rekotlin.Action {
   private int rideId;
   private Ride ride;

   public final int getRideId() {
      return this.rideId;
   }

   public final Ride getRide() {
      return this.ride;
   }
}
