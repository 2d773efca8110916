package com.privalio.events;

/**
 * EventBus message posted by EventKeyPoster for the silent push key "ecu_unlock_success": the engine control unit was unlocked.
 */
public final class EcuUnlockSuccessEvent {
}
