/*
 * Feeds a list of SettingsSection objects into a sticky-header grid, giving each section one
 * header titled from the section and one row per entry of its item list. The grid library asks for
 * section and item counts, builds holders through the two create methods, then binds them by
 * section and position. The bind methods cast back to the concrete holder types the create methods
 * return, so both sides must change together. The section list is kept by reference, so changes
 * its owner makes show up on the next bind.
 */
package com.privalio.settings.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter;
import com.privalio.binding.LayoutItemSettingsHeaderBinding;
import com.privalio.binding.ItemSettingsRowBinding;
import com.privalio.settings.bike.OptionRow;
import com.privalio.settings.bike.SettingsSection;
import com.privalio.settings.contract.OptionListener;
import com.privalio.settings.holder.OptionViewHolder;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsAdapter extends StickyHeaderGridAdapter {
   /**
    * Shared with the owner and read on every count and bind call, so any section index passed in
    * must lie within its current size.
    */
   private final ArrayList<SettingsSection> sections;
   /**
    * Given to each item holder on bind, so a tap on any row reaches this one listener.
    */
   private final OptionListener listener;

   public SettingsAdapter(ArrayList<SettingsSection> mOptions, OptionListener mListener) {
      super();
      Intrinsics.checkNotNullParameter(mOptions, "mOptions");
      Intrinsics.checkNotNullParameter(mListener, "mListener");
      this.sections = mOptions;
      this.listener = mListener;
   }

   @Override
   public int getSectionCount() {
      return this.sections.size();
   }

   @Override
   public int getSectionItemCount(int section) {
      // A section with three items reports 3 here, and onBindItemViewHolder then receives
      // positions 0 to 2 for it.
      return ((SettingsSection)this.sections.get(section)).getItems().size();
   }

   @Override
   public void onBindHeaderViewHolder(StickyHeaderGridAdapter.HeaderViewHolder viewHolder, int section) {
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      // The cast holds because onCreateHeaderViewHolder returns only this holder type.
      com.privalio.settings.holder.HeaderViewHolder holder = (com.privalio.settings.holder.HeaderViewHolder)viewHolder;
      String title = ((SettingsSection)this.sections.get(section)).getTitle();
      // A null title skips setTitle, so a reused holder keeps whatever text it already shows.
      if (title != null) {
         holder.setTitle(title);
      }
   }

   @Override
   public void onBindItemViewHolder(StickyHeaderGridAdapter.ItemViewHolder viewHolder, int section, int position) {
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      OptionViewHolder holder = (OptionViewHolder)viewHolder;
      holder.bind((OptionRow)((SettingsSection)this.sections.get(section)).getItems().get(position));
      // Set on every bind because holders are recycled across positions and sections.
      holder.setListener(this.listener);
   }

   @Override
   public StickyHeaderGridAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // attachToParent is false because the RecyclerView attaches the item view itself.
      LayoutItemSettingsHeaderBinding binding = LayoutItemSettingsHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "LayoutItemSettingsHeader\u2026.context), parent, false)");
      return new com.privalio.settings.holder.HeaderViewHolder(binding);
   }

   @Override
   public StickyHeaderGridAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      ItemSettingsRowBinding binding = ItemSettingsRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "LayoutItemSettingsRowBin\u2026.context), parent, false)");
      return new OptionViewHolder(binding);
   }
}
