/*
 * A ReKotlin action that exposes a Bike only through a read-only getter.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Bike;

public final class BikeHolder implements org.rekotlin.Action {
   private Bike bike;

   public final Bike getBike() {
      return this.bike;
   }
}
