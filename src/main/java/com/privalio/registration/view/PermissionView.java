/*
 * Reloadable view that can request a permission.
 */
package com.privalio.registration.view;

public interface PermissionView extends ReloadableView {
    void requestPermission();
}
