/*
 * Callback that receives the new page index when the page changes.
 */
package com.privalio.ridedashboard.view;

public interface PageListener {
    void onPageChanged(int page);
}
