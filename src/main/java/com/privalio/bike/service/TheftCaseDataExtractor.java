/*
 * Singleton mapper that unwraps a paginated Envelope to its data list of theft cases; the untyped
 * apply casts to Envelope and delegates to the typed overload.
 */
package com.privalio.bike.service;

import com.privalio.ctkit.sdk.data.TheftCase;
import com.privalio.ctkit.sdk.data.pagination.Envelope;

import java.util.List;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class TheftCaseDataExtractor<T, R> implements Function {
   public static final TheftCaseDataExtractor INSTANCE = new TheftCaseDataExtractor();

   public final List<TheftCase> apply(Envelope<List<TheftCase>> it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return it.getData();
   }

   @Override
   public Object apply(Object value) {
      return apply((Envelope) value);
   }
}
