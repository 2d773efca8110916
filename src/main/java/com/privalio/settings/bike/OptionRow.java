/*
 * Holds one settings option read from JSON: the title, icon name and tag come from the object,
 * while the selected flag starts false and is set later by callers.
 */
package com.privalio.settings.bike;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import timber.log.Timber;

public final class OptionRow {
   private String title;
   private String icon;
   private String tag;
   private boolean selected;

   public OptionRow(JSONObject settingsJson) {
      Intrinsics.checkNotNullParameter(settingsJson, "settingsJson");
      try {
         this.title = settingsJson.getString("title");
         this.icon = settingsJson.getString("icon");
         this.tag = settingsJson.getString("tag");
      } catch (Exception ex) {
         Timber.e(ex);
      }

   }

   public final String getTag() {
      return this.tag;
   }

   public final boolean isSelected() {
      return this.selected;
   }

   public final void setSelected(boolean selected) {
      this.selected = selected;
   }

   public final String getTitle() {
      return this.title;
   }

   public final String getIcon() {
      return this.icon;
   }
}
