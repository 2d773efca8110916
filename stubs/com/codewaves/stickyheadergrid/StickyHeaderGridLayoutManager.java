// Stand-in for StickyHeaderGrid (not served here): only what the app calls.
package com.codewaves.stickyheadergrid;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays out a StickyHeaderGridAdapter as a vertical grid: each header takes a whole row, items take
 * the spans their SpanSizeLookup gives (1 by default). Headers scroll with the list here; they are
 * not pinned to the top.
 */
public class StickyHeaderGridLayoutManager extends GridLayoutManager {
    private StickyHeaderGridAdapter adapter;
    private SpanSizeLookup spanSizeLookup;

    public StickyHeaderGridLayoutManager(int spanCount) {
        // The context is not used by the grid layout manager.
        super(null, spanCount);
        super.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return spanSizeAt(position);
            }
        });
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
        requestLayout();
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);
        adapter = newAdapter instanceof StickyHeaderGridAdapter ? (StickyHeaderGridAdapter) newAdapter : null;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        RecyclerView.Adapter<?> current = view.getAdapter();
        adapter = current instanceof StickyHeaderGridAdapter ? (StickyHeaderGridAdapter) current : null;
    }

    private int spanSizeAt(int position) {
        int spanCount = getSpanCount();
        if (adapter == null) {
            return 1;
        }
        int section = adapter.getAdapterPositionSection(position);
        if (section < 0) {
            return 1;
        }
        int offset = adapter.getItemSectionOffset(section, position);
        if (offset < 0) {
            return spanCount;
        }
        int size = spanSizeLookup != null ? spanSizeLookup.getSpanSize(section, offset) : 1;
        return Math.max(1, Math.min(size, spanCount));
    }

    /** How many spans an item takes. */
    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int section, int position);
    }
}
