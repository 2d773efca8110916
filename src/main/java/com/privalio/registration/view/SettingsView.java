/*
 * Reloadable view that can also open settings.
 */
package com.privalio.registration.view;

public interface SettingsView extends ReloadableView {
    void openSettings();
}
