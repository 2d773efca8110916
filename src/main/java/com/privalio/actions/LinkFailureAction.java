/*
 * A ReKotlin action that carries a link error. The constructor does not check it, so it may be
 * null.
 */
package com.privalio.actions;

public final class LinkFailureAction implements org.rekotlin.Action {
   private final Throwable error;

   public final Throwable getError() {
      return this.error;
   }

   public LinkFailureAction(Throwable error) {
      this.error = error;
   }
}
