package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Bike;

import kotlin.jvm.internal.Intrinsics;

/**
 * Carries a bike that has been loaded.
 */
public final class BikeLoadedAction implements l.b.a {
   private final Bike bike;

   public final Bike getBike() {
      return this.bike;
   }

   /**
    * The bike is stored as given and not copied.
    */
   public BikeLoadedAction(Bike payload) {
      Intrinsics.e(payload, "payload");
      this.bike = payload;
   }
}
