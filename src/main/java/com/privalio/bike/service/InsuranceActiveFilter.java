/*
 * Singleton predicate that keeps a product type only when it is an insurance product and marked
 * active.
 */
package com.privalio.bike.service;

import com.privalio.registration.enums.ProductType;
import com.privalio.ctkit.sdk.data.CTProductTypeModel;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

final class InsuranceActiveFilter<T> implements Predicate<CTProductTypeModel> {
   public static final InsuranceActiveFilter INSTANCE = new InsuranceActiveFilter();

   @Override
   public final boolean test(CTProductTypeModel it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // areEqual tolerates a null active flag: null and false both reject the item, so only an
      // explicit true passes.
      return it.getProductType() == ProductType.INSURANCE && Intrinsics.areEqual(it.getActive(), true);
   }
}
