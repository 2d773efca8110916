/*
 * A ReKotlin action that carries a validation error. The constructor does no null check, so
 * getError may return null.
 */
package com.privalio.actions;

public final class ValidationFailureAction implements org.rekotlin.Action {
   private final Throwable error;

   public final Throwable getError() {
      return this.error;
   }

   public ValidationFailureAction(Throwable error) {
      this.error = error;
   }
}
