/*
 * Defines a store action whose only content is one bike, read back through getBike by whichever
 * reducer or middleware matches its type.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Bike;

import org.rekotlin.Action;

/**
 * Immutable action that carries one bike payload through the dispatch chain; the payload is stored
 * as given, null included.
 */
public final class FriendsLoadAction implements Action {
   private final Bike bike;

   public FriendsLoadAction(Bike payload) {
      this.bike = payload;
   }

   public final Bike getBike() {
      return this.bike;
   }
}
