/*
 * Enumerates two list operations, BIKE_REFRESH and LOAD_MORE, with ordinals 0 and 1.
 */
package com.privalio.actions;

public enum ListAction {
    BIKE_REFRESH,
    LOAD_MORE
}
