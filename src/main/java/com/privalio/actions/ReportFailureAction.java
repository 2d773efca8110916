package com.privalio.actions;

import kotlin.jvm.internal.Intrinsics;

/**
 * Carries the error from a failed report.
 */
public final class ReportFailureAction implements l.b.a {
   private final Throwable error;

   public final Throwable getError() {
      return this.error;
   }

   /**
    * The payload is passed to the call below before it is stored.
    */
   public ReportFailureAction(Throwable payload) {
      Intrinsics.e(payload, "payload");
      this.error = payload;
   }
}
