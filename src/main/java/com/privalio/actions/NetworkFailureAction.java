/*
 * An immutable ReKotlin action that carries a network error. The constructor rejects null, so
 * getError returns the Throwable that was given.
 */
package com.privalio.actions;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkFailureAction implements org.rekotlin.Action {
   private final Throwable error;

   public final Throwable getError() {
      return this.error;
   }

   public NetworkFailureAction(Throwable payload) {
      Intrinsics.checkNotNullParameter(payload, "payload");
      this.error = payload;
   }
}
