/*
 * An immutable ReKotlin action that carries the loaded geofences and their statistics as two
 * separate lists. The lists are checked for null in order, geofences first, so a call with both
 * null reports geofences. Their sizes are not matched against each other.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.ctkit.sdk.data.GeofenceStats;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GeofencesLoadedAction implements org.rekotlin.Action {
   private final List<Geofence> geofences;
   private final List<GeofenceStats> stats;

   public final List<Geofence> getGeofences() {
      return this.geofences;
   }

   public final List<GeofenceStats> getStats() {
      return this.stats;
   }

   public GeofencesLoadedAction(List<Geofence> geofences, List<GeofenceStats> stats) {
      Intrinsics.checkNotNullParameter(geofences, "geofences");
      Intrinsics.checkNotNullParameter(stats, "stats");
      this.geofences = geofences;
      this.stats = stats;
   }
}
