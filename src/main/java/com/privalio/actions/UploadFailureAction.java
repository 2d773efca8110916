/*
 * A ReKotlin action that carries an upload error. The constructor does not check it, so it may be
 * null.
 */
package com.privalio.actions;

public final class UploadFailureAction implements org.rekotlin.Action {
   private final Throwable error;

   public final Throwable getError() {
      return this.error;
   }

   public UploadFailureAction(Throwable error) {
      this.error = error;
   }
}
