package com.privalio.actions;

/**
 * Carries the error from a failed delete, and the error may be null.
 */
public final class DeleteFailureAction implements l.b.a {
   private final Throwable error;

   public final Throwable getError() {
      return this.error;
   }

   public DeleteFailureAction(Throwable error) {
      this.error = error;
   }
}
