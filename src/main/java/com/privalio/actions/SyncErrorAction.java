/*
 * A ReKotlin action that carries a sync error. The constructor does not check it, so it may be
 * null.
 */
package com.privalio.actions;

public final class SyncErrorAction implements org.rekotlin.Action {
   private final Throwable error;

   public final Throwable getError() {
      return this.error;
   }

   public SyncErrorAction(Throwable error) {
      this.error = error;
   }
}
