/*
 * Singleton identity mapper for lists of product types, used as the map step in
 * ProductTypeService.fetchProductTypes; each list passes through unchanged after a null check.
 */
package com.privalio.bike.service;

import com.privalio.ctkit.sdk.data.CTProductTypeModel;

import java.util.List;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class ProductTypeListIdentity<T, R> implements Function {
   public static final ProductTypeListIdentity INSTANCE = new ProductTypeListIdentity();

   public final List<CTProductTypeModel> identity(List<CTProductTypeModel> it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return it;
   }

   @Override
   public Object apply(Object value) {
      List list = (List) value;
      // identity returns its argument, so ignoring its result and returning list gives the same
      // object.
      identity(list);
      return list;
   }
}
