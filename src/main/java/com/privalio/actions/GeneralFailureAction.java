/*
 * An immutable ReKotlin action that carries a general error. The constructor rejects null, so
 * getError returns the Throwable that was given.
 */
package com.privalio.actions;

import kotlin.jvm.internal.Intrinsics;

public final class GeneralFailureAction implements org.rekotlin.Action {
   private final Throwable error;

   public final Throwable getError() {
      return this.error;
   }

   public GeneralFailureAction(Throwable payload) {
      Intrinsics.checkNotNullParameter(payload, "payload");
      this.error = payload;
   }
}
