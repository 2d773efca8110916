/*
 * A ReKotlin action that carries a connection error. The constructor does no null check, so
 * getError may return null.
 */
package com.privalio.actions;

public final class ConnectionFailureAction implements org.rekotlin.Action {
   private final Throwable error;

   public final Throwable getError() {
      return this.error;
   }

   public ConnectionFailureAction(Throwable error) {
      this.error = error;
   }
}
