package com.privalio.bike.service;

import com.privalio.api.config.KitConfig;
import com.privalio.ctkit.sdk.data.NotificationSettings;

import g.a.m_2;

public final class NotificationSettingsService {


    public final m_2<NotificationSettings> getNotificationSettings(int bikeId) {
        return KitConfig.getRestCalls().fetchNotificationSettingsWithBikeId(bikeId);
    }


    /**
     * The bike id is read from the settings, so it must be set before patching.
     */
    public final m_2<NotificationSettings> updateNotificationSettings(NotificationSettings settings) {
        return KitConfig.getRestCalls().patchNotifications(settings.getBikeId(), settings);
    }
}
