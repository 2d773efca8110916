/*
 * Listener for a count, called once when counting starts and then for each new value.
 */
package com.privalio.bikes.presenter.contract;

public interface CountCallback {

    void onCountStart();

    void onCountChanged(Integer integer);
}
