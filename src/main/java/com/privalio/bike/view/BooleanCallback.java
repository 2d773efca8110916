/*
 * One-method listener that hands the new loading flag to its implementer.
 */
package com.privalio.bike.view;

/**
 * Reports a loading state change, e.g. a ride being refreshed, to the screen that shows it.
 */
public interface BooleanCallback {
    void onLoadingChanged(boolean isLoading);
}
