/*
 * An immutable ReKotlin action that holds location filter types, a page number and a date. The
 * filter list must not be null. The page is stored without any check, and the date may be null.
 */
package com.privalio.actions;

import com.privalio.locationhistory.LocationFilterType;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FilterAction implements org.rekotlin.Action {
   private final List<LocationFilterType> filters;
   private final int page;
   private final Date date;

   public final List<LocationFilterType> getFilters() {
      return this.filters;
   }

   public final Date getDate() {
      return this.date;
   }

   public FilterAction(List<? extends LocationFilterType> filters, int page, Date date) {
      Intrinsics.checkNotNullParameter(filters, "filters");
      // The cast only widens the wildcard type. The caller's list is kept as the same object, so
      // later changes to that list show through getFilters.
      this.filters = (List)filters;
      this.page = page;
      this.date = date;
   }

   public final int getPage() {
      return this.page;
   }
}
