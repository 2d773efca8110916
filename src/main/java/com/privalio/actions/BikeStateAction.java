/*
 * An immutable ReKotlin action that wraps one bike state model. Null is rejected when the action
 * is built, so getBikeState returns the model that was passed in.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.CTBikeStateModel;

import kotlin.jvm.internal.Intrinsics;

public final class BikeStateAction implements org.rekotlin.Action {
   private final CTBikeStateModel bikeState;

   public final CTBikeStateModel getBikeState() {
      return this.bikeState;
   }

   public BikeStateAction(CTBikeStateModel payload) {
      Intrinsics.checkNotNullParameter(payload, "payload");
      this.bikeState = payload;
   }
}
