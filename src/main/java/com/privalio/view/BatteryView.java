/*
 * Battery screen contract: it shows the bike, current level, temperature, charge cycle count, the
 * current battery state model and a list of statistics.
 */
package com.privalio.view;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.CTBatteryStatisticsModel;
import com.privalio.ctkit.sdk.data.CTCurrentBatteryStateModel;

import java.util.List;

public interface BatteryView {
    void showBatteryLevel(int level);

    void showBatteryStatistics(List<CTBatteryStatisticsModel> statistics);

    void showBike(Bike bike);

    void showChargeCycles(int chargeCycles);

    void showCurrentBatteryState(CTCurrentBatteryStateModel batteryState);

    void showTemperature(int temperature);
}
