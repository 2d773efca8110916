/*
 * Reloadable view with an error panel that it can show or hide.
 */
package com.privalio.registration.view;

public interface ErrorPanelView extends ReloadableView {
    void showPanel();

    void hidePanel();

    void showPanelError();
}
