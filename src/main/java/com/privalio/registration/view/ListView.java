/*
 * Contract for a list's empty and error states.
 */
package com.privalio.registration.view;

public interface ListView {
    void showEmpty();

    void showError();
}
