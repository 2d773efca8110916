/*
 * Single-method contract for objects that can be told to refresh.
 */
package com.privalio.activity.contract;

public interface Refreshable {

    void refresh();
}
