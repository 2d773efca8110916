/*
 * Holds a sticky-grid section header; its only job is to write a section title into the title text
 * of its bound layout.
 */
package com.privalio.settings.holder;

import android.widget.TextView;

import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter;
import com.privalio.binding.LayoutItemSettingsHeaderBinding;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderViewHolder extends StickyHeaderGridAdapter.HeaderViewHolder {
   private LayoutItemSettingsHeaderBinding binding;

   public HeaderViewHolder(LayoutItemSettingsHeaderBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
   }

   public final void setTitle(String title) {
      Intrinsics.checkNotNullParameter(title, "title");
      LayoutItemSettingsHeaderBinding binding = this.binding;
      // The null checks make setTitle do nothing, rather than fail, when the binding or its title
      // view is absent.
      if (binding != null) {
         TextView titleText = binding.titleText;
         if (titleText != null) {
            titleText.setText(title);
            return;
         }
      }

   }
}
