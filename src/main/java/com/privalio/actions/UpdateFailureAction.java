package com.privalio.actions;

/**
 * Carries the error from a failed update, and the error may be null.
 */
public final class UpdateFailureAction implements l.b.a {
   private final Throwable error;

   public final Throwable getError() {
      return this.error;
   }

   public UpdateFailureAction(Throwable error) {
      this.error = error;
   }
}
