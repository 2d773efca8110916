/*
 * An immutable ReKotlin action that carries the selected Bike. Construction fails fast on null, so
 * the getter yields the bike that was given.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Bike;

import kotlin.jvm.internal.Intrinsics;

public final class BikeSelectedAction implements org.rekotlin.Action {
   private final Bike bike;

   public final Bike getBike() {
      return this.bike;
   }

   public BikeSelectedAction(Bike payload) {
      Intrinsics.checkNotNullParameter(payload, "payload");
      this.bike = payload;
   }
}
