package com.privalio.events;

/**
 * EventBus message posted by EventKeyPoster for the silent push key "device_on": the bike's device was switched on.
 */
public final class DeviceOnEvent {
}
