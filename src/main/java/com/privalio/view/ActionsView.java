/*
 * Callbacks a screen implements to offer the lock, unlock or refresh action.
 */
package com.privalio.view;

public interface ActionsView {
    void showLockAction();

    void showRefresh();

    void showUnlockAction();
}
