/*
 * Callback interface with a single no-argument void method, onChanged.
 */
package com.privalio.callbacks;

public interface Listener {
    void onChanged();
}
