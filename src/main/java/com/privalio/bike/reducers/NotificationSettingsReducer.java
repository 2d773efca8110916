/*
 * Reduces actions into a NotificationSettingsState holding two flags, the settings and an error,
 * creating the factory state when none is given. Index and notification-settings actions set the
 * first flag, and the index action also drops the settings. Update and save actions store the
 * settings they carry with the second flag. Update and link failures clear both flags and store
 * the error, and the link failure also drops the settings.
 */
package com.privalio.bike.reducers;

import com.privalio.actions.NotificationSettingsAction;
import com.privalio.actions.UpdateFailureAction;
import com.privalio.actions.SettingsUpdateAction;
import com.privalio.actions.IndexAction;
import com.privalio.actions.LinkFailureAction;
import com.privalio.actions.SettingsSaveAction;
import com.privalio.state2.NotificationSettingsState;
import com.privalio.state2.NotificationSettingsStateFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.rekotlin.Action;

public final class NotificationSettingsReducer {
    public static final NotificationSettingsState reduce(@NotNull Action action, @Nullable NotificationSettingsState state) {
        NotificationSettingsState loginState;

        if (state == null) {
            loginState = NotificationSettingsStateFactory.create();
        } else {
            loginState = state;
        }

        if (action instanceof IndexAction) {
            loginState = loginState.copy(true, false, null, null);
        } else if (action instanceof UpdateFailureAction) {
            // An update failure keeps the settings already held, so earlier values stay alongside
            // the error.
            loginState = loginState.copy(false, false, loginState.getNotificationSettings(), ((UpdateFailureAction) action).getError());
        } else if (action instanceof SettingsUpdateAction) {
            loginState = loginState.copy(false, true, ((SettingsUpdateAction) action).getSettings(), null);
        } else if (action instanceof SettingsSaveAction) {
            loginState = loginState.copy(false, true, ((SettingsSaveAction) action).getSettings(), null);
        } else if (action instanceof NotificationSettingsAction) {
            loginState = loginState.copy(true, false, loginState.getNotificationSettings(), null);
        } else if (action instanceof LinkFailureAction) {
            loginState = loginState.copy(false, false, null, ((LinkFailureAction) action).getError());
        }

        // For an unmatched action this is the passed state, or the new factory state when that was
        // null.
        return loginState;
    }
}
