/*
 * Callback set for the first login screen; each method serves one control.
 */
package com.privalio.component.login.callbacks;

/**
 * Actions of the first login screen: welcome, next (login choices) and the demo account.
 */
public interface LoginFormCallbacks {
    void showWelcome();

    void openNextScreen();

    void checkAccountStatus();
}
