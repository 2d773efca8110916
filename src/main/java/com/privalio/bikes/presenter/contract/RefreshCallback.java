/*
 * Hook asked to reload its content, taking and returning nothing.
 */
package com.privalio.bikes.presenter.contract;

public interface RefreshCallback {

    void refresh();
}
