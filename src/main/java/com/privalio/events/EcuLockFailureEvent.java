package com.privalio.events;

/**
 * EventBus message posted by EventKeyPoster for the silent push key "ecu_lock_failure": locking the engine control unit failed.
 */
public final class EcuLockFailureEvent {
}
