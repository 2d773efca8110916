package com.privalio.events;

/**
 * EventBus message posted by EventKeyPoster for the silent push key "main_battery_charging_start": the main battery started charging.
 */
public final class MainBatteryChargingStartEvent {
}
