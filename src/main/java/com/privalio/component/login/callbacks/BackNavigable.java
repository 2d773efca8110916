/*
 * A single-method callback; the implementer decides where onBack leads.
 */
package com.privalio.component.login.callbacks;

/**
 * A screen that can be left with its back button.
 */
public interface BackNavigable {
    void onBack();
}
