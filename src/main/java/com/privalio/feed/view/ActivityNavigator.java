/*
 * Navigation actions: open details, open settings and go back.
 */
package com.privalio.feed.view;

public interface ActivityNavigator {

    void openDetails();

    void openSettings();

    void goBack();

}
