/*
 * A ReKotlin action that carries a reset error. The constructor does not check it, so it may be
 * null.
 */
package com.privalio.actions;

public final class ResetFailureAction implements org.rekotlin.Action {
   private final Throwable error;

   public final Throwable getError() {
      return this.error;
   }

   public ResetFailureAction(Throwable error) {
      this.error = error;
   }
}
