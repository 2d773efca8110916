package com.privalio.actions;

/**
 * Carries the error from a failed connection, and the error may be null.
 */
public final class ConnectionFailureAction implements l.b.a {
   private final Throwable error;

   public final Throwable getError() {
      return this.error;
   }

   public ConnectionFailureAction(Throwable error) {
      this.error = error;
   }
}
