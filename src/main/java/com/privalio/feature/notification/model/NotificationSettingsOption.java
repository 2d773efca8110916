/*
 * Pairs a fixed title with a replaceable NotificationSettings reference and answers per-type flag
 * queries against whatever settings it holds when called. isEnabled copies the field into a local
 * first, so one call reads all its values from a single settings object.
 */
package com.privalio.feature.notification.model;

import com.privalio.ctkit.sdk.data.NotificationSettings;

/**
 * A titled setting row over the bike's notification settings. The settings may be null until
 * they are loaded; build hands in the loaded ones.
 */
public final class NotificationSettingsOption {
    private final String title;
    /**
     * Not final, because build replaces it; the same option object then answers from the new
     * settings.
     */
    private NotificationSettings settings;

    public NotificationSettingsOption(String title, NotificationSettings settings) {
        this.title = title;
        this.settings = settings;
    }

    /**
     * Takes the loaded settings; the row reads its flag from them on the next bind.
     */
    public final void build(NotificationSettings settings) {
        this.settings = settings;
    }

    public final String getTitle() {
        return this.title;
    }

    public final NotificationSettings getSettings() {
        return this.settings;
    }

    /**
     * The flag of the given type, using the same mapping as the settings screen: 1 moving,
     * 2 motion, 3 speed, any other value low battery. A missing flag or missing settings count as
     * off.
     */
    public final boolean isEnabled(int type) {
        NotificationSettings current = this.settings;
        if (current == null) {
            return false;
        }
        Boolean flag;
        switch (type) {
            case 1:
                flag = current.getMovingNotify();
                break;
            case 2:
                flag = current.getMotionNotify();
                break;
            case 3:
                flag = current.getSpeedNotify();
                break;
            // The default branch covers 0, 4 and negative values alike, so an out-of-range type
            // reads the low-battery flag instead of failing.
            default:
                flag = current.getBatteryLowNotify();
                break;
        }
        // Boolean.TRUE.equals treats a null flag as false without unboxing; for example,
        // getSpeedNotify() returning null for type 3 gives false, where unboxing null would throw.
        return Boolean.TRUE.equals(flag);
    }
}
