/*
 * One method with no arguments, so a lambda can implement it directly.
 */
package com.privalio.d.l.filter.view;

/**
 * A map type row was tapped.
 */
public interface MapSwitchListener {
    void onMapSwitched();
}
