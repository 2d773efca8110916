/*
 * Immutable rekotlin action that carries a failure as a Throwable, read back through getError.
 */
package com.privalio.actions;

import org.rekotlin.Action;

public final class ErrorAction implements Action {
   private final Throwable error;

   public ErrorAction(Throwable payload) {
      this.error = payload;
   }

   public final Throwable getError() {
      return this.error;
   }
}
