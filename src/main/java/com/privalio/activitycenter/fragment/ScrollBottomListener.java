/*
 * Scroll listener on the fragment's NestedScrollView that asks the presenter for the next page and
 * shows loading each time the last child's bottom lines up with the bottom of the viewport.
 */
package com.privalio.activitycenter.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import com.privalio.feed.presenter.ActivityListPresenter;
import com.privalio.binding.FragmentActivityCenterBinding;

final class ScrollBottomListener implements NestedScrollView.OnScrollChangeListener {
    final FragmentActivityCenterBinding binding;
    final ActivityCenterFragment fragment;

    ScrollBottomListener(FragmentActivityCenterBinding activityCenterBinding, ActivityCenterFragment activityCenterFragment) {
        this.binding = activityCenterBinding;
        this.fragment = activityCenterFragment;
    }

    @Override
    public final void onScrollChange(NestedScrollView v, int i2, int i3, int i4, int i5) {
        FrameLayout scroller = this.binding.scrollView;
        // The last child of the scroll view is the content whose bottom marks the end of the
        // scrollable area.
        View child = scroller.getChildAt(scroller.getChildCount() - 1);
        // Example: child bottom 2000, view height 800 and scrollY 1200 give a diff of 0, so the
        // next page is requested. Since the match must be exact, scrollY 1199 gives 1 and does
        // nothing.
        int diff = child.getBottom() - (this.binding.scrollView.getHeight() + this.binding.scrollView.getScrollY());
        // Scrolled to the very bottom: load the next page
        if (diff == 0) {
            // The presenter and binding are read through the fragment's accessors at each event
            // rather than captured, so a missing one is skipped.
            ActivityListPresenter activityListPresenter = ActivityCenterFragment.getPresenter(this.fragment);
            if (activityListPresenter != null) {
                activityListPresenter.loadNextPage();
            }
            FragmentActivityCenterBinding activityCenterBinding = ActivityCenterFragment.getBinding(this.fragment);
            if (activityCenterBinding != null) {
                activityCenterBinding.setLoading(true);
            }
        }
    }
}
