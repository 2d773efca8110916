/*
 * Requests statistics of one type for a bike over a time range. Both dates are formatted as
 * timestamps with a numeric offset, and the JVM's default time zone id is sent along with them.
 */
package com.privalio.bike.service;

import com.privalio.api.config.KitConfig;
import com.privalio.registration.enums.StatisticType;
import com.privalio.ctkit.sdk.calls.CntRestCalls;
import com.privalio.ctkit.sdk.data.Statistic;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class StatisticsService {
    public final Observable<List<Statistic>> fetchStatistics(int bikeId, StatisticType type, Date from, Date till) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(till, "till");
        // The zone is read on every call, so a change of default zone takes effect on the next
        // request.
        TimeZone zone = TimeZone.getDefault();
        Intrinsics.checkNotNullExpressionValue(zone, "TimeZone.getDefault()");
        String id = zone.getID();
        // The old zone id Asia/Calcutta is sent under its newer name
        String timezone = Intrinsics.areEqual(id, "Asia/Calcutta") ? "Asia/Kolkata" : id;
        CntRestCalls calls = KitConfig.getRestCalls();
        String typeValue = type.getApiValue();
        String fromValue = formatIsoDate(from);
        String tillValue = formatIsoDate(till);
        Intrinsics.checkNotNullExpressionValue(timezone, "timezone");
        return calls.fetchStatisticsWithBikeId(bikeId, typeValue, fromValue, tillValue, timezone);
    }

    private final String formatIsoDate(Date date) {
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe. It
        // formats in the default zone, Z writes the offset as a sign plus four digits such as
        // +0100, and Locale.US keeps the output independent of device language.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        String formatted = formatter.format(date);
        Intrinsics.checkNotNullExpressionValue(formatted, "SimpleDateFormat(\"yyyy-M\u2026, Locale.US).format(this)");
        return formatted;
    }
}
