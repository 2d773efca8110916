package com.privalio.actions;

/**
 * Exposes an error that is never set within this class.
 */
public final class ErrorHolder implements l.b.a {
   private Throwable error;

   public final Throwable getError() {
      return this.error;
   }
}
