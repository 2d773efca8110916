package com.privalio.settings.fragment;

import com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager;

// Every settings item occupies a single span.
public final class SpanSizeProvider extends StickyHeaderGridLayoutManager.i_2 {
   SpanSizeProvider() {
   }

   @Override
   public int b(int section, int position) {
      return 1;
   }
}
