/*
 * A ReKotlin action that exposes a Throwable through a read-only getter.
 */
package com.privalio.actions;

public final class ErrorHolder implements org.rekotlin.Action {
   private Throwable error;

   public final Throwable getError() {
      return this.error;
   }
}
