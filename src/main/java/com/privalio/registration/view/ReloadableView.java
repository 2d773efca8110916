/*
 * Reload hook, extended by the bike, error panel, permission, registration and settings views.
 */
package com.privalio.registration.view;

public interface ReloadableView {
    void reload();
}
