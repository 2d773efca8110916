package com.privalio.events;

/**
 * EventBus message posted by EventKeyPoster for the silent push key "ecu_unlock_failure": unlocking the engine control unit failed.
 */
public final class EcuUnlockFailureEvent {
}
