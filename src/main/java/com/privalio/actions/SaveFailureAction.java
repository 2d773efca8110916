/*
 * A ReKotlin action that carries a save error. The constructor does not check it, so it may be
 * null.
 */
package com.privalio.actions;

public final class SaveFailureAction implements org.rekotlin.Action {
   private final Throwable error;

   public final Throwable getError() {
      return this.error;
   }

   public SaveFailureAction(Throwable error) {
      this.error = error;
   }
}
