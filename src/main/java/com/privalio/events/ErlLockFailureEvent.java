package com.privalio.events;

/**
 * EventBus message posted by EventKeyPoster for the silent push key "erl_lock_failure": locking the electronic ring lock failed.
 */
public final class ErlLockFailureEvent {
}
