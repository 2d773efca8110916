/*
 * An immutable ReKotlin action that wraps a list of battery statistics models. The constructor
 * rejects a null list and stores the given list as is.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.CTBatteryStatisticsModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BatteryStatisticsLoadedAction implements org.rekotlin.Action {
   private final List<CTBatteryStatisticsModel> statistics;

   public final List<CTBatteryStatisticsModel> getStatistics() {
      return this.statistics;
   }

   public BatteryStatisticsLoadedAction(List<CTBatteryStatisticsModel> payload) {
      // A null list fails here and is reported under the parameter name payload. An empty list
      // passes.
      Intrinsics.checkNotNullParameter(payload, "payload");
      this.statistics = payload;
   }
}
