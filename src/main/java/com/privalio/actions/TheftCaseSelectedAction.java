/*
 * An immutable ReKotlin action that carries the selected TheftCase. The constructor rejects null,
 * so getTheftCase returns the case that was passed in.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.TheftCase;

import kotlin.jvm.internal.Intrinsics;

public final class TheftCaseSelectedAction implements org.rekotlin.Action {
   private final TheftCase theftCase;

   public final TheftCase getTheftCase() {
      return this.theftCase;
   }

   public TheftCaseSelectedAction(TheftCase payload) {
      Intrinsics.checkNotNullParameter(payload, "payload");
      this.theftCase = payload;
   }
}
