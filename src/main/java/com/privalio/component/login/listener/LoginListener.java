package com.privalio.component.login.listener;

/**
 * Actions of the reset-password screen.
 */
public interface LoginListener {
    /**
     * Checks that the server is reachable before the reset e-mail is requested.
     */
    void checkConnectivity();
}
