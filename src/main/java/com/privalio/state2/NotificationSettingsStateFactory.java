/*
 * Builds the starting state: both flags false, no settings and no error.
 */
package com.privalio.state2;

public final class NotificationSettingsStateFactory {
    public static final NotificationSettingsState create() {
        return new NotificationSettingsState(false, false,  null, null);
    }
}
