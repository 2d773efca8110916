/*
 * An immutable ReKotlin action that wraps a LinkDealersLoadActionPayload and exposes it through
 * getLinkPayload. A null payload is rejected.
 */
package com.privalio.actions;

import kotlin.jvm.internal.Intrinsics;

public final class LinkDealersLoadAction implements org.rekotlin.Action {
   private final LinkDealersLoadActionPayload payload;

   public final LinkDealersLoadActionPayload getLinkPayload() {
      return this.payload;
   }

   public LinkDealersLoadAction(LinkDealersLoadActionPayload payload) {
      Intrinsics.checkNotNullParameter(payload, "payload");
      this.payload = payload;
   }
}
