package com.privalio.events;

/**
 * EventBus message posted by EventKeyPoster for the silent push key "erl_unlock_failure": unlocking the electronic ring lock failed.
 */
public final class ErlUnlockFailureEvent {
}
