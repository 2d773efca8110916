/*
 * Singleton mapper that picks the first TheftCase from a list, with the untyped apply casting to
 * List and delegating to the typed overload.
 */
package com.privalio.bike.service;

import com.privalio.ctkit.sdk.data.TheftCase;

import java.util.List;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class FirstTheftCaseSelector<T, R> implements Function {
   public static final FirstTheftCaseSelector INSTANCE = new FirstTheftCaseSelector();

   public final TheftCase apply(List<TheftCase> it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // An empty list throws IndexOutOfBoundsException here, which surfaces as an error in the
      // stream.
      return it.get(0);
   }

   @Override
   public Object apply(Object value) {
      return apply((List) value);
   }
}
