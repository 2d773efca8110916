/*
 * View contract for refreshing content and reporting emptiness and activity.
 */
package com.privalio.recovery.contracts;

public interface BaseView {


    void refresh();

      boolean isEmpty();

    boolean isActive();

}
