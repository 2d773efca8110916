/*
 * Reads and patches a bike's notification settings through KitConfig REST calls.
 */
package com.privalio.bike.service;

import com.privalio.api.config.KitConfig;
import com.privalio.ctkit.sdk.data.NotificationSettings;

import io.reactivex.Observable;

public final class NotificationSettingsService {


    public final Observable<NotificationSettings> getNotificationSettings(int bikeId) {
        return KitConfig.getRestCalls().fetchNotificationSettingsWithBikeId(bikeId);
    }


    public final Observable<NotificationSettings> updateNotificationSettings(NotificationSettings settings) {
        // The bike to patch comes from the settings object itself, so it must already carry the
        // right bike id.
        return KitConfig.getRestCalls().patchNotifications(settings.getBikeId(), settings);
    }
}
