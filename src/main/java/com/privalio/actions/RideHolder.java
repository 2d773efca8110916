/*
 * A ReKotlin action that exposes a Ride through a read-only getter.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Ride;

public final class RideHolder implements org.rekotlin.Action {
   private Ride ride;

   public final Ride getRide() {
      return this.ride;
   }
}
