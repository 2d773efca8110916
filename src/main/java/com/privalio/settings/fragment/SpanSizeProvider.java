package com.privalio.settings.fragment;

import com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager;

// Every settings item occupies a single span.
public final class SpanSizeProvider extends StickyHeaderGridLayoutManager.SpanSizeLookup {
   SpanSizeProvider() {
   }

   @Override
   public int getSpanSize(int section, int position) {
      return 1;
   }
}
