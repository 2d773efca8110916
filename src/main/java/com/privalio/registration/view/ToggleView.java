/*
 * Navigation-capable BaseView with a spinner and setters for its enabled and checked state.
 */
package com.privalio.registration.view;

import com.privalio.base.BaseView;

public interface ToggleView extends BaseView, NavigationView {
    void showSpinner();

    void setEnabled(boolean isEnabled);

    void setChecked(boolean isLocked);
}
