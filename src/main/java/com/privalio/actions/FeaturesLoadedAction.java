package com.privalio.actions;

import com.privalio.ctkit.sdk.data.BikeFeatures;

import kotlin.jvm.internal.Intrinsics;

/**
 * Carries the feature set of a bike.
 */
public final class FeaturesLoadedAction implements l.b.a {
   private final BikeFeatures features;

   public final BikeFeatures getFeatures() {
      return this.features;
   }

   /**
    * The features object is stored without being copied.
    */
   public FeaturesLoadedAction(BikeFeatures payload) {
      Intrinsics.e(payload, "payload");
      this.features = payload;
   }
}
