/*
 * Turns one bike-information map into a BikeStatus that holds the battery state-of-charge
 * percentage and the support mode; DeviceSearcher.observeBatteryStatus uses it as its map step.
 */
package com.privalio.bluetooth.search;

import com.privalio.ble.model.BikeProperty;
import com.privalio.data.model.status.BikeStatus;

import io.reactivex.functions.Function;

import java.util.HashMap;

final class BatteryStatusMapper<T, R> implements Function<HashMap<String, String>, BikeStatus> {
    public static final BatteryStatusMapper instance;

    @Override
    public final BikeStatus apply(HashMap<String, String> it) {
        String str = it.get(BikeProperty.bikeBatterySOCPercentage.toString());
        String str2 = it.get(BikeProperty.bikeSupportMode.toString());
        // Both values must be present; if either key is missing the result is null, never a
        // partial status.
        return (str == null || str2 == null) ? null : new BikeStatus(str, str2);
    }

    static {
        instance = new BatteryStatusMapper();
    }
}
