/*
 * Single-method hook that runs an action with no input and no result.
 */
package com.privalio.bikes.presenter.contract;

public interface ActionCallback {

    void run();
}
