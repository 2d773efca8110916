/*
 * An immutable ReKotlin action that carries NotificationSettings to save. Unlike
 * NotificationSettingsAction, this constructor does no null check, so the settings may be null.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.NotificationSettings;

public final class SettingsSaveAction implements org.rekotlin.Action {
   private final NotificationSettings settings;

   public final NotificationSettings getSettings() {
      return this.settings;
   }

   public SettingsSaveAction(NotificationSettings settings) {
      this.settings = settings;
   }
}
