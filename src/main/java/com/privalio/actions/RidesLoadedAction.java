/*
 * Immutable rekotlin action carrying one loaded envelope of rides, a paginated Envelope wrapping a
 * list of Ride, read back through getRides.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.ctkit.sdk.data.pagination.Envelope;

import java.util.List;

import org.rekotlin.Action;

public final class RidesLoadedAction implements Action {
   private final Envelope<List<Ride>> rides;

   public RidesLoadedAction(Envelope<List<Ride>> payload, int page) {
      this.rides = payload;
   }

   public final Envelope<List<Ride>> getRides() {
      return this.rides;
   }
}
