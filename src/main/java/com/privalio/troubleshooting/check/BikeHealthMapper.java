package com.privalio.troubleshooting.check;

import android.content.Context;

import com.privalio.axa.R;
import com.privalio.component.troubleshooting.service.model.TroubleshootingItemModel;
import com.privalio.ctkit.sdk.data.CTBikeHealthModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class contains functionality to map bikehealth trouble codes into a troubleshooting item.
 */
public final class BikeHealthMapper {

  /**
   * Maps a bikehealth item to a troubleshooting item.
   *
   * @param context  the Context.
   * @param bikehealth the bike health entity.
   * @return the health entity as troubleshooting item.
   */
  public static TroubleshootingItemModel toTroubleshootingItem(Context context, CTBikeHealthModel bikehealth) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(bikehealth, "bikehealth");
    // The resource name is built from the key, so every key needs a matching ts_api_item_ string;
    // getIdentifier returns 0 when none exists.
    String apiStringName = "ts_api_item_" + bikehealth.getKey();
    int apiString = context.getResources().getIdentifier(apiStringName, "string", context.getPackageName());
    String errorValue = bikehealth.getValue();

    // Boolean values are shown as localized OK or not-OK text; only the exact string "true" counts
    // as OK.
    if (Intrinsics.areEqual(bikehealth.getValueType(), "bool")) {
      errorValue = Intrinsics.areEqual(bikehealth.getValue(), "true") ? context.getString(R.string.ts_api_ok)
          : context.getString(R.string.ts_api_not_ok);
    }
    if (Intrinsics.areEqual(bikehealth.getValueType(), "datetime")) {
      String dateStr;
      Locale defaultLocale;
      Locale locale = Locale.getDefault();
      // The pattern expects an offset without a colon, such as 2021-03-04T10:15:00+0100.
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", locale);
      try {
        Date date = simpleDateFormat.parse(bikehealth.getValue());
        if (date != null) {
          defaultLocale = Locale.getDefault();
          // Reformats the parsed date for display, e.g. 04-03-2021 10:15 in the device time zone.
          dateStr = new SimpleDateFormat("dd-MM-yyyy HH:mm", defaultLocale).format(date);
          Intrinsics.checkNotNullExpressionValue(dateStr, "dateStr");
          errorValue = dateStr;
        }
      } catch (ParseException parsingException) {
        //Ignore
      }
    }
    // These two known codes are swapped for localized text after the type conversions, so they
    // apply to any value type.
    if (Intrinsics.areEqual(errorValue, "bike_battery_disconnected")) {
      errorValue = context.getString(R.string.bike_battery_disconnected);
      Intrinsics.checkNotNullExpressionValue(errorValue, "context.getString(R.stri…ike_battery_disconnected)");
    }
    if (Intrinsics.areEqual(errorValue, "gps_battery_depleted")) {
      errorValue = context.getString(R.string.gps_battery_depleted);
      Intrinsics.checkNotNullExpressionValue(errorValue, "context.getString(R.string.gps_battery_depleted)");
    }
    // With an unknown key apiString is 0, so the raw key is shown instead of a localized title.
    String apiStringValue = apiString != 0 ? context.getString(apiString) : bikehealth.getKey();
    Intrinsics.checkNotNullExpressionValue(apiStringValue, "context.getString(apiString)");
    return new TroubleshootingItemModel(apiStringValue, null, errorValue);
  }
}
