/*
 * Delayed task posted by onItemSelected that clears the loading flag on the binding captured when
 * posted.
 */
package com.privalio.activitycenter.fragment;

import com.privalio.binding.FragmentActivityCenterBinding;

final class HideLoadingRunnable implements Runnable {
    final FragmentActivityCenterBinding binding;

    HideLoadingRunnable(FragmentActivityCenterBinding activityCenterBinding) {
        this.binding = activityCenterBinding;
    }

    @Override
    public final void run() {
        this.binding.setLoading(false);
    }
}
