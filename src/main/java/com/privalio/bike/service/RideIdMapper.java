/*
 * Maps every Ride emission to the ride id captured at construction; the Ride itself is only
 * null-checked and otherwise ignored.
 */
package com.privalio.bike.service;

import com.privalio.ctkit.sdk.data.Ride;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class RideIdMapper<T, R> implements Function<Ride, Integer> {
   final int rideId;

   RideIdMapper(int rideId) {
      this.rideId = rideId;
   }

   @Override
   public final Integer apply(Ride it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return this.rideId;
   }
}
