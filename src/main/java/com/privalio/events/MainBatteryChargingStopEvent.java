package com.privalio.events;

/**
 * EventBus message posted by EventKeyPoster for the silent push key "main_battery_charging_stop": the main battery stopped charging.
 */
public final class MainBatteryChargingStopEvent {
}
