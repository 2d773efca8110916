package com.privalio.customviews;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Endless recycler view scroll listener. A implementation of the RecyclerView scroll listener
 * for a LinearLayoutManager.
 *
 * @param mLinearLayoutManager Linear Layout manager
 */

public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    private int previousTotalItemCount;
    private boolean loading;
    private final LinearLayoutManager layoutManager;
    private int currentPage;

    /**
     * Notify that app has reached the end of the list and is supposed to call for more objects.
     *
     * @param page current page
     */
    public abstract void onLoadMore(int page);

    public EndlessRecyclerViewScrollListener(LinearLayoutManager mLinearLayoutManager) {
        super();

        layoutManager = mLinearLayoutManager;
        // Loading starts as true so the first page counts as pending until items arrive.
        loading = true;
        currentPage = 1;
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        int childCount = recyclerView.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        // Loading ends only when the item count grows, so an empty page leaves loading true and
        // stops any further loads.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // Load the next page when within 5 items of the end.
        if(!loading) {
            int threshold = 5;
            // For example 10 visible out of 40 items loads more once the last visible index
            // reaches 25.
            if (totalItemCount - childCount <= lastVisibleItem + threshold) {
                // The page is incremented before the call, so the first call passes 2.
                onLoadMore(++currentPage);
                loading = true;
            }
        }
    }
}
