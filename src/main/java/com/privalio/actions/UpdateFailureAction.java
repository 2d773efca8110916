/*
 * A ReKotlin action that carries an update error. The constructor does no null check, so getError
 * may return null.
 */
package com.privalio.actions;

public final class UpdateFailureAction implements org.rekotlin.Action {
   private final Throwable error;

   public final Throwable getError() {
      return this.error;
   }

   public UpdateFailureAction(Throwable error) {
      this.error = error;
   }
}
