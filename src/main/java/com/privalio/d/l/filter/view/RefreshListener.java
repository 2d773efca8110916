/*
 * One method with no arguments, so a lambda can stand in for it.
 */
package com.privalio.d.l.filter.view;

/**
 * The location on-boarding card's retry button, which asks for the location data again.
 */
public interface RefreshListener {
    void onRetry();
}
