/*
 * Contract for a view that can switch to its state with no battery data.
 */
package com.privalio.view;

/**
 * Shows a state with no battery data.
 */
public interface BatteryEmptyView {
    void showBatteryEmpty();
}
