/*
 * A ReKotlin action that carries a delete error. The constructor does not check it, so it may be
 * null.
 */
package com.privalio.actions;

public final class DeleteFailureAction implements org.rekotlin.Action {
   private final Throwable error;

   public final Throwable getError() {
      return this.error;
   }

   public DeleteFailureAction(Throwable error) {
      this.error = error;
   }
}
