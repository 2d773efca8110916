package com.privalio.events;

/**
 * EventBus message posted by EventKeyPoster for the silent push key "ecu_lock_success": the engine control unit was locked.
 */
public final class EcuLockSuccessEvent {
}
