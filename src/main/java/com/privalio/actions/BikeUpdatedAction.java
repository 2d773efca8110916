/*
 * An immutable ReKotlin action that carries an updated Bike. The constructor rejects null, so
 * getBike returns the bike that was passed in.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Bike;

import kotlin.jvm.internal.Intrinsics;

public final class BikeUpdatedAction implements org.rekotlin.Action {
   private final Bike bike;

   public final Bike getBike() {
      return this.bike;
   }

   public BikeUpdatedAction(Bike payload) {
      Intrinsics.checkNotNullParameter(payload, "payload");
      this.bike = payload;
   }
}
