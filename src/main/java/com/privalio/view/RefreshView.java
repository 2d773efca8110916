/*
 * Contract with a single callback invoked to refresh the screen.
 */
package com.privalio.view;

public interface RefreshView {
    void onRefresh();
}
