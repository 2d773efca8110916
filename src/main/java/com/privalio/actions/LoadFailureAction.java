/*
 * A ReKotlin action that carries a load error. The constructor does no null check, so getError may
 * return null.
 */
package com.privalio.actions;

public final class LoadFailureAction implements org.rekotlin.Action {
   private final Throwable error;

   public final Throwable getError() {
      return this.error;
   }

   public LoadFailureAction(Throwable error) {
      this.error = error;
   }
}
