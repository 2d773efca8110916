package com.privalio.activitycenter.fragment;

import com.privalio.binding.ActivityCenterBinding;

/**
 * Same as HideLoadingRunnable, but scheduled after an action link is opened.
 */
final class HideLoadingAfterActionRunnable implements Runnable {
    final ActivityCenterBinding binding;

    HideLoadingAfterActionRunnable(ActivityCenterBinding activityCenterBinding) {
        this.binding = activityCenterBinding;
    }

    @Override
    public final void run() {
        this.binding.setLoading(false);
    }
}
