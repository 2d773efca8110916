/*
 * Delayed task posted by onItemRemoved that turns the loading flag off on the binding captured
 * when it was posted.
 */
package com.privalio.activitycenter.fragment;

import com.privalio.binding.FragmentActivityCenterBinding;

final class HideLoadingAfterActionRunnable implements Runnable {
    final FragmentActivityCenterBinding binding;

    HideLoadingAfterActionRunnable(FragmentActivityCenterBinding activityCenterBinding) {
        this.binding = activityCenterBinding;
    }

    @Override
    public final void run() {
        this.binding.setLoading(false);
    }
}
