/*
 * Two no-argument callbacks, showNext and showPrevious, for moving between steps.
 */
package com.privalio.activity.contract;

public interface NavigationListener {

    void showNext();

    void showPrevious();
}
