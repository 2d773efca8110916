/*
 * Single-method contract for something that can be refreshed.
 */
package com.privalio.registration.view;

public interface Refreshable {
    void refresh();
}
