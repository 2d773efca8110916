/*
 * A single-method callback, so a row binding can pass a lambda that receives the tapped View.
 */
package com.privalio.feature.notification.view;

import android.view.View;

/**
 * Click handler of one checkable settings row; the row binding hands it the clicked view.
 */
public interface NotificationSettingsHandler {

    void onSelected(View view);
}
