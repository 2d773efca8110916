/*
 * The presenter calls exactly one of these per delivered state, with onError taking precedence
 * when an error is present.
 */
package com.privalio.feature.notification.view;

import com.privalio.ctkit.sdk.data.NotificationSettings;

/**
 * Screen that shows the bike's notification settings as the presenter loads and saves them.
 */
public interface NotificationSettingsView {

    /**
     * Called with the settings held in the store, after a load or a save.
     */
    void onSettingsLoaded(NotificationSettings notificationSettings);

    /**
     * Called instead of onSettingsLoaded whenever the delivered state carries an error.
     */
    void onError(Throwable t);
}
