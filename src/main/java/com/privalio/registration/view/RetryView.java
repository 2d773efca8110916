/*
 * Navigation-capable BaseView that can show a retry button.
 */
package com.privalio.registration.view;

import com.privalio.base.BaseView;

public interface RetryView extends BaseView, NavigationView {
    void showRetryButton();
}
