/*
 * A ReKotlin action that carries a sync failure. The constructor does no null check, so getError
 * may return null.
 */
package com.privalio.actions;

public final class SyncFailureAction implements org.rekotlin.Action {
   private final Throwable error;

   public final Throwable getError() {
      return this.error;
   }

   public SyncFailureAction(Throwable error) {
      this.error = error;
   }
}
