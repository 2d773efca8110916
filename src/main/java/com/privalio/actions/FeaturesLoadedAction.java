/*
 * An immutable ReKotlin action that carries loaded BikeFeatures. The constructor rejects null, so
 * getFeatures returns the object that was passed in.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.BikeFeatures;

import kotlin.jvm.internal.Intrinsics;

public final class FeaturesLoadedAction implements org.rekotlin.Action {
   private final BikeFeatures features;

   public final BikeFeatures getFeatures() {
      return this.features;
   }

   public FeaturesLoadedAction(BikeFeatures payload) {
      Intrinsics.checkNotNullParameter(payload, "payload");
      this.features = payload;
   }
}
