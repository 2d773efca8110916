/*
 * One-method listener that passes a single int to its implementer.
 */
package com.privalio.bike.view;

/**
 * Reports a number, e.g. the id of a ride that timed out, to the screen that registered it.
 */
public interface IntCallback {
    void onCountChanged(int count);
}
