package com.privalio.view;

/**
 * Shows a state with no battery data.
 */
public interface BatteryView2 {
    void showBatteryEmpty();
}
