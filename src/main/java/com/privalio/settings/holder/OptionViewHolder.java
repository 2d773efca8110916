/*
 * Binds one OptionRow into a row of the settings grid and reports taps back by tag. The
 * constructor hands the holder to the binding as its OptionTapListener. bind fills in the title,
 * the icon, and the expanded and checked flags from the row, and onTap passes the row's tag to the
 * listener given to setListener. Both bind and setListener must have run before a tap is reported;
 * until then onTap does nothing.
 */
package com.privalio.settings.holder;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter;
import com.privalio.axa.R;
import com.privalio.binding.ItemSettingsRowBinding;
import com.privalio.settings.bike.OptionRow;
import com.privalio.settings.contract.OptionListener;
import com.privalio.settings.contract.OptionTapListener;
import com.privalio.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class OptionViewHolder extends StickyHeaderGridAdapter.ItemViewHolder implements OptionTapListener {
   private OptionRow row;
   private OptionListener listener;
   private ItemSettingsRowBinding binding;

   public OptionViewHolder(ItemSettingsRowBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
      if (binding != null) {
         // Gives the layout this holder as its setting variable.
         binding.setSetting(this);
      }

   }

   @Override
   public void onTap() {
      OptionRow currentRow = this.row;
      if (currentRow != null) {
         OptionListener currentListener = this.listener;
         if (currentListener != null) {
            String tag = currentRow.getTag();
            // A row whose JSON lacked a tag has a null tag, which is sent as an empty string so
            // that listeners always receive a non-null value.
            currentListener.onOptionSelected(tag == null ? "" : tag);
         }
      }

   }

   public final void setListener(OptionListener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.listener = listener;
   }

   public final void bind(OptionRow row) {
      Intrinsics.checkNotNullParameter(row, "row");
      this.row = row;
      if (this.row != null) {
         ItemSettingsRowBinding binding = this.binding;
         if (binding != null) {
            // The "debug" row ignores its JSON title and icon and gets a fixed title and the info
            // icon.
            if (Intrinsics.areEqual(row.getTag(), "debug")) {
               TextView titleView = binding.titleView;
               titleView.setText("debug");
               binding.iconView.setImageResource(R.drawable.ic_info);
               OptionRow currentRow = this.row;
               // Expanded and checked both mirror selected, so a selected row is shown open and
               // ticked.
               binding.setExpanded(currentRow != null && currentRow.isSelected());
               currentRow = this.row;
               binding.setChecked(currentRow != null && currentRow.isSelected());
            } else {
               TextView titleView = binding.titleView;
               Context titleContext = binding.titleView.getContext();
               // The title from JSON is a key that AppUtils translates using the view's context;
               // it is not shown as given.
               titleView.setText(AppUtils.INSTANCE.translateKey(row.getTitle(), titleContext));
               ImageView logoView = binding.iconView;
               Context logoContext = logoView.getContext();
               Resources resources = logoContext.getResources();
               String iconName = row.getIcon();
               // Icons are referenced by drawable resource name in the settings JSON
               int identifier = resources.getIdentifier(iconName, "drawable", binding.iconView.getContext().getPackageName());
               // getIdentifier returns 0 when the name is unknown. The icon is then cleared,
               // so a recycled holder does not keep the previous row's icon.
               if (identifier > 0) {
                  binding.iconView.setImageResource(identifier);
               } else {
                  binding.iconView.setImageDrawable(null);
               }
               OptionRow currentRow = this.row;
               binding.setExpanded(currentRow != null && currentRow.isSelected());
               currentRow = this.row;
               binding.setChecked(currentRow != null && currentRow.isSelected());
            }
         }
      }

   }
}
