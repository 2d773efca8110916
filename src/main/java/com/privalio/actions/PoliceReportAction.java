/*
 * An immutable ReKotlin action that links a bike id to a police report id string. The string must
 * not be null, though an empty string passes, and the bike id is stored without any check.
 */
package com.privalio.actions;

import kotlin.jvm.internal.Intrinsics;

public final class PoliceReportAction implements org.rekotlin.Action {
   private final int bikeId;
   private final String policeId;

   public final String getPoliceId() {
      return this.policeId;
   }

   public final int getBikeId() {
      return this.bikeId;
   }

   public PoliceReportAction(int bikeId, String policeId) {
      Intrinsics.checkNotNullParameter(policeId, "policeId");
      this.bikeId = bikeId;
      this.policeId = policeId;
   }
}
