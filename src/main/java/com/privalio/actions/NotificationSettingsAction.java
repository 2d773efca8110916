/*
 * An immutable ReKotlin action that carries NotificationSettings. The constructor rejects null, so
 * getSettings returns the settings object that was passed in.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.NotificationSettings;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationSettingsAction implements org.rekotlin.Action {
   private final NotificationSettings settings;

   public final NotificationSettings getSettings() {
      return this.settings;
   }

   public NotificationSettingsAction(NotificationSettings payload) {
      Intrinsics.checkNotNullParameter(payload, "payload");
      this.settings = payload;
   }
}
