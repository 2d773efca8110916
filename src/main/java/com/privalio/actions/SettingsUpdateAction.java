/*
 * An immutable ReKotlin action that carries updated NotificationSettings. The constructor does no
 * null check, so getSettings may return null.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.NotificationSettings;

public final class SettingsUpdateAction implements org.rekotlin.Action {
   private final NotificationSettings settings;

   public final NotificationSettings getSettings() {
      return this.settings;
   }

   public SettingsUpdateAction(NotificationSettings settings) {
      this.settings = settings;
   }
}
