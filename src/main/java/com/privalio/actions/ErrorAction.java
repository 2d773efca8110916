package com.privalio.actions;

import l.b.a;

/**
 * Immutable action carrying an error payload as given.
 */
public final class ErrorAction implements a {
   private final Throwable error;

   public ErrorAction(Throwable payload) {
      this.error = payload;
   }

   public final Throwable getError() {
      return this.error;
   }
}
