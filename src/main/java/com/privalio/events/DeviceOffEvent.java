package com.privalio.events;

/**
 * EventBus message posted by EventKeyPoster for the silent push key "device_off": the bike's device was switched off.
 */
public final class DeviceOffEvent {
}
