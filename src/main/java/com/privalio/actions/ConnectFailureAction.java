/*
 * A ReKotlin action that carries a connect error. The constructor does not check it, so it may be
 * null.
 */
package com.privalio.actions;

public final class ConnectFailureAction implements org.rekotlin.Action {
   private final Throwable error;

   public final Throwable getError() {
      return this.error;
   }

   public ConnectFailureAction(Throwable error) {
      this.error = error;
   }
}
