package com.privalio.events;

/**
 * EventBus message posted by EventKeyPoster for the silent push key "erl_lock_success": the electronic ring lock was locked.
 */
public final class ErlLockSuccessEvent {
}
