/*
 * Back and next navigation, extended by the lookup, empty, retry and toggle views.
 */
package com.privalio.registration.view;

public interface NavigationView {
    void navigateBack();

    void navigateNext();
}
