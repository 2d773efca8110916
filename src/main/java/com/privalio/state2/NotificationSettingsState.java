/*
 * Immutable store state holding one NotificationSettings object, with loading and loaded flags and
 * an optional error. Nothing is null-checked, so the factory state starts with null settings. copy
 * rebuilds the whole state from four values rather than changing this one.
 */
package com.privalio.state2;

import com.privalio.ctkit.sdk.data.NotificationSettings;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationSettingsState implements org.rekotlin.StateType {
    private final boolean loading;
    private final boolean loaded;
    private final NotificationSettings notificationSettings;
    private final Throwable error;

    public NotificationSettingsState(boolean loading,
                                     boolean loaded,
                                     NotificationSettings notificationSettings,
                                     Throwable error) {
        // No argument is validated, so any mix of flags, null settings and null error is accepted.
        this.loading = loading;
        this.loaded = loaded;
        this.notificationSettings = notificationSettings;
        this.error = error;
    }

    public final NotificationSettingsState copy(boolean loading,
                                                boolean loaded,
                                                NotificationSettings notificationSettings,
                                                Throwable error) {
        return new NotificationSettingsState(loading, loaded, notificationSettings, error);
    }

    public final Throwable getError() {
        return this.error;
    }

    public final NotificationSettings getNotificationSettings() {
        return this.notificationSettings;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NotificationSettingsState) {
                NotificationSettingsState that = (NotificationSettingsState)other;
                // Settings and error are matched with null-safe areEqual, so whether two loaded
                // states are equal depends on NotificationSettings.equals.
                if (this.loading == that.loading && this.loaded == that.loaded && Intrinsics.areEqual(this.notificationSettings, that.notificationSettings) && Intrinsics.areEqual(this.error, that.error)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        int result = this.loading ? 1 : 0;
        // Folds the four fields with multiplier 31, nulls counting as 0. Example: a fresh state
        // with all defaults hashes to 0.
        return (((result * 31 + (this.loaded ? 1 : 0)) * 31 + (this.notificationSettings != null ? this.notificationSettings.hashCode() : 0)) * 31 + (this.error != null ? this.error.hashCode() : 0));
    }

    public String toString() {
        return "NotificationSettingsState(loading=" + this.loading + ", loaded=" + this.loaded + ", notificationSettings=" + this.notificationSettings + ", error=" + this.error + ")";
    }
}
