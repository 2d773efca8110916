/*
 * A ReKotlin action that carries an unlink error. The constructor does not check it, so it may be
 * null.
 */
package com.privalio.actions;

public final class UnlinkFailureAction implements org.rekotlin.Action {
   private final Throwable error;

   public final Throwable getError() {
      return this.error;
   }

   public UnlinkFailureAction(Throwable error) {
      this.error = error;
   }
}
