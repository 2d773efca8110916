/*
 * An immutable ReKotlin action that describes a location-history query by a date, a FilterData
 * period and a list of filter types. Only the filter list is checked for null, so the date and the
 * period may be null.
 */
package com.privalio.actions;

import com.privalio.locationhistory.LocationFilterType;
import com.privalio.middleware.FilterData;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DateRangeAction implements org.rekotlin.Action {
   private final Date date;
   private final FilterData period;
   private final List<LocationFilterType> filters;

   public final List<LocationFilterType> getFilters() {
      return this.filters;
   }

   public final Date getDate() {
      return this.date;
   }

   public DateRangeAction(Date date, FilterData period, List<? extends LocationFilterType> filters) {
      Intrinsics.checkNotNullParameter(filters, "filters");
      this.date = date;
      this.period = period;
      // The cast only drops the wildcard so the field can be typed List<LocationFilterType>. The
      // caller's list object itself is stored, not a copy.
      this.filters = (List)filters;
   }

   public final FilterData getPeriod() {
      return this.period;
   }
}
