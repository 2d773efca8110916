/*
 * Pair of callbacks, onShow and onHide, for visibility changes.
 */
package com.privalio.base;

public interface VisibilityListener {

    void onShow();

    void onHide();

}
