/*
 * Contract for displaying whether the bike is locked.
 */
package com.privalio.view;

public interface LockStateView {
    void showLockState(boolean locked);
}
