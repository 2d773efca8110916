/*
 * A single callback passing whether the window gained or lost focus.
 */
package com.privalio.ride.viewmodel;

public interface WindowFocusListener {
    void onWindowFocusChanged(boolean hasFocus);
}
