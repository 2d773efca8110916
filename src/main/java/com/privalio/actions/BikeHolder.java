package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Bike;

/**
 * Exposes a bike that is never set within this class.
 */
public final class BikeHolder implements l.b.a {
   private Bike bike;

   public final Bike getBike() {
      return this.bike;
   }
}
