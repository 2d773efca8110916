package com.privalio.actions;

import kotlin.jvm.internal.Intrinsics;

/**
 * Carries a general error.
 */
public final class GeneralFailureAction implements l.b.a {
   private final Throwable error;

   public final Throwable getError() {
      return this.error;
   }

   /**
    * The payload is passed to the call below before it is stored.
    */
   public GeneralFailureAction(Throwable payload) {
      Intrinsics.e(payload, "payload");
      this.error = payload;
   }
}
