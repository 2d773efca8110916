/*
 * Singleton mapper used with flatMapIterable: it returns the incoming product type list itself as
 * the Iterable whose elements are then emitted one by one.
 */
package com.privalio.bike.service;

import com.privalio.ctkit.sdk.data.CTProductTypeModel;

import java.util.List;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class ProductTypeListFlattener<T, R> implements Function {
   public static final ProductTypeListFlattener INSTANCE = new ProductTypeListFlattener();

   public final Iterable<CTProductTypeModel> flatten(List<CTProductTypeModel> it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return it;
   }

   @Override
   public Object apply(Object value) {
      List list = (List) value;
      // The result of flatten is discarded; the call serves only for its null check before the
      // same list is returned.
      flatten(list);
      return list;
   }
}
