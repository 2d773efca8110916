/*
 * A ReKotlin action built from a TheftCase, which the constructor requires to be non-null and
 * reports as payload.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.TheftCase;

import kotlin.jvm.internal.Intrinsics;

public final class TheftCaseAction implements org.rekotlin.Action {
   public TheftCaseAction(TheftCase payload) {
      Intrinsics.checkNotNullParameter(payload, "payload");
   }
}
