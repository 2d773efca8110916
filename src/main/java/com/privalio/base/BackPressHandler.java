/*
 * Contract for a component that takes a back press and returns a boolean.
 */
package com.privalio.base;

public interface BackPressHandler {
    boolean handleBackPress();
}
