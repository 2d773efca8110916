/*
 * Singleton predicate that passes a list of theft cases only when it has at least one element; the
 * untyped test casts to List and delegates to isNotEmpty.
 */
package com.privalio.bike.service;

import com.privalio.ctkit.sdk.data.TheftCase;

import java.util.List;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

final class NonEmptyTheftCaseFilter<T> implements Predicate {
   public static final NonEmptyTheftCaseFilter INSTANCE = new NonEmptyTheftCaseFilter();

   @Override
   public boolean test(Object value) {
      // A value that is not a List throws ClassCastException.
      return isNotEmpty((List) value);
   }

   public final boolean isNotEmpty(List<TheftCase> it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return !it.isEmpty();
   }
}
