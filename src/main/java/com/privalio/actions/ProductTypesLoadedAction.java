/*
 * An immutable ReKotlin action that wraps a list of product type models. The constructor rejects a
 * null list and stores the given list as is, so an empty list passes.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.CTProductTypeModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProductTypesLoadedAction implements org.rekotlin.Action {
   private final List<CTProductTypeModel> productTypes;

   public final List<CTProductTypeModel> getProductTypes() {
      return this.productTypes;
   }

   public ProductTypesLoadedAction(List<CTProductTypeModel> payload) {
      Intrinsics.checkNotNullParameter(payload, "payload");
      this.productTypes = payload;
   }
}
