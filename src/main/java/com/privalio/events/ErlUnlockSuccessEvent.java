package com.privalio.events;

/**
 * EventBus message posted by EventKeyPoster for the silent push key "erl_unlock_success" (or "erl_unlock_succes"): the electronic ring lock was unlocked.
 */
public final class ErlUnlockSuccessEvent {
}
