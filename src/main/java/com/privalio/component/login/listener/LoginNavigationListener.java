/*
 * A single callback; the implementer chooses the screen to return to.
 */
package com.privalio.component.login.listener;

/**
 * Told when the user leaves a login screen backwards.
 */
public interface LoginNavigationListener {
    void navigateBack();
}
