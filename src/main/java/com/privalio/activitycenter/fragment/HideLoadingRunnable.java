package com.privalio.activitycenter.fragment;

import com.privalio.binding.ActivityCenterBinding;

/**
 * Holds the binding taken when the item was selected, not the fragment's current binding.
 */
final class HideLoadingRunnable implements Runnable {
    final ActivityCenterBinding binding;

    HideLoadingRunnable(ActivityCenterBinding activityCenterBinding) {
        this.binding = activityCenterBinding;
    }

    @Override
    public final void run() {
        this.binding.setLoading(false);
    }
}
