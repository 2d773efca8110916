/*
 * Listener told, with no arguments, when an action fires.
 */
package com.privalio.bikes.presenter.contract;

public interface Callback {

    void onActionTriggered();
}
