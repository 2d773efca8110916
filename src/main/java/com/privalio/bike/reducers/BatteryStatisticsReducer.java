/*
 * Reduces battery actions into the bike battery state, starting from the initial state when none
 * is given. A date-range request starts loading and clears the data. A statistics load turns the
 * raw records into a detail list, filling missing percentages from the last known one, and sums
 * charging, riding and idle seconds. A battery-state event swaps in the current battery state and
 * keeps the totals. A failure clears the data and stores the error. A clear action resets the
 * slice, and other actions return it unchanged.
 */
package com.privalio.bike.reducers;

import com.privalio.actions.BatteryStateEvent;
import com.privalio.actions.BatteryStatisticsLoadedAction;
import com.privalio.actions.ClearAction;
import com.privalio.actions.DateTimeRangeEvent;
import com.privalio.actions.GenericFailureEvent;
import com.privalio.state2.BikeBatteryState;
import com.privalio.state2.BikeBatteryStateFactory;
import com.privalio.ctkit.sdk.data.CTBatteryStatisticsModel;
import com.privalio.ctkit.sdk.data.CTCurrentBatteryStateModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.rekotlin.Action;

public final class BatteryStatisticsReducer {
    public static final BikeBatteryState reduce(Action action, BikeBatteryState state) {
        BikeBatteryState result = state == null ? BikeBatteryStateFactory.createInitialState() : state;

        boolean isLoading2;
        boolean isLoaded2;
        List<CTBatteryStatisticsModel> details;
        CTCurrentBatteryStateModel stats;
        int charging;
        int biking;
        int idle;
        Throwable e2;
        // mask bits mark the fields that keep their default values
        int mask;

        // A new range invalidates the previous details and totals, so they are reset to zero and
        // null while loading.
        if (action instanceof DateTimeRangeEvent) {
            isLoading2 = true;
            isLoaded2 = false;
            details = null;
            stats = null;
            charging = 0;
            biking = 0;
            idle = 0;
            e2 = null;
            mask = 124;
        } else if (action instanceof BatteryStatisticsLoadedAction) {
            List<CTBatteryStatisticsModel> statistics = ((BatteryStatisticsLoadedAction) action).getStatistics();
            List<CTBatteryStatisticsModel> details2 = new ArrayList<>();
            Iterator<CTBatteryStatisticsModel> it = statistics.iterator();
            // The first record that has a percentage seeds the carry-forward. With records 20%,
            // null, 30%, the null one becomes 20% and the last one stays 30%.
            CTBatteryStatisticsModel firstRecord = null;
            while (it.hasNext()) {
                CTBatteryStatisticsModel element = it.next();
                if (element.getBatteryPercentage() != null) {
                    firstRecord = element;
                    break;
                }
            }
            Integer recordBatteryPercentage = firstRecord != null ? firstRecord.getBatteryPercentage() : null;
            // If no record has a percentage, the missing ones are filled with 0.
            int batteryPercentage = recordBatteryPercentage != null ? recordBatteryPercentage.intValue() : 0;
            int chargingValue = 0;
            int bikingValue = 0;
            // records without a percentage take the last known one
            for (CTBatteryStatisticsModel element2 : statistics) {
                chargingValue += element2.getSecondsCharging();
                bikingValue += element2.getSecondsInRide();
                if (element2.getBatteryPercentage() == null) {
                    // This writes into the incoming record itself, not only into the copy built
                    // below.
                    element2.setBatteryPercentage(batteryPercentage);
                } else {
                    recordBatteryPercentage = element2.getBatteryPercentage();
                    batteryPercentage = recordBatteryPercentage != null ? recordBatteryPercentage.intValue() : 0;
                }
                // Each detail entry is a new model that carries the filled-in percentage.
                details2.add(new CTBatteryStatisticsModel(element2.getDate(), Integer.valueOf(batteryPercentage),
                        element2.getCharging(), element2.getSecondsInRide(), element2.getSecondsCharging()));
            }
            // Riding time is rounded down to whole minutes, e.g. 3725 s becomes 3720 s.
            bikingValue = bikingValue - (bikingValue % 60);
            // Each record counts as a 15-minute slot of 900 s, and riding time is subtracted from
            // the slots. For example, 4 records give 3600 s, and with 1200 s of riding 2400 s are
            // idle. Charging time is not subtracted.
            int idleValue = statistics.size() * 60 * 15;
            idleValue -= bikingValue;
            isLoading2 = false;
            isLoaded2 = true;
            details = details2;
            // The current battery state from an earlier event is kept across a statistics load.
            stats = result.getBatteryCurrentStats();
            charging = chargingValue;
            biking = bikingValue;
            idle = idleValue;
            e2 = null;
            mask = 128;
        } else if (action instanceof BatteryStateEvent) {
            // Only the current battery state changes here; details and totals carry over.
            isLoading2 = false;
            isLoaded2 = true;
            details = result.getBatteryDetails();
            stats = ((BatteryStateEvent) action).getBatteryState();
            charging = result.getChargingValue();
            biking = result.getBikingValue();
            idle = result.getIdleValue();
            e2 = null;
            mask = 128;
        } else if (action instanceof GenericFailureEvent) {
            isLoading2 = false;
            isLoaded2 = false;
            details = null;
            stats = null;
            charging = 0;
            biking = 0;
            idle = 0;
            e2 = ((GenericFailureEvent) action).getError();
            mask = 124;
        } else {
            if (action instanceof ClearAction) {
                // Clearing ignores the current state and starts again from the initial one.
                return BikeBatteryStateFactory.createInitialState();
            }
            return result;
        }
        return BikeBatteryState.copyWithDefaults(result, isLoading2, isLoaded2, details, stats, charging, biking, idle, e2,
                mask, null);
    }
}
