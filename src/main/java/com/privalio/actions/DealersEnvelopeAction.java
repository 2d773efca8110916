/*
 * An immutable ReKotlin action that wraps a paginated Envelope holding a list of dealers. A null
 * envelope is rejected. Its contents are not inspected, so an empty dealer list passes unchanged.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.ctkit.sdk.data.pagination.Envelope;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DealersEnvelopeAction implements org.rekotlin.Action {
   private final Envelope<List<Dealer>> envelope;

   public final Envelope<List<Dealer>> getEnvelope() {
      return this.envelope;
   }

   public DealersEnvelopeAction(Envelope<List<Dealer>> payload) {
      Intrinsics.checkNotNullParameter(payload, "payload");
      this.envelope = payload;
   }
}
