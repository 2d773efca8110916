/*
 * Runnable that sets the captured binding's showWebView flag to true each time it runs.
 */
package com.privalio.activitycenter.fragment;

import com.privalio.binding.ActivityCenterWebviewBinding;

/**
 * Delayed step that flips the binding's web view flag once content has been loaded.
 */
final class ShowWebViewRunnable implements Runnable {
    /**
     * Captured when the runnable is built and used as is; nothing here checks whether the view
     * still exists.
     */
    final ActivityCenterWebviewBinding binding;

    ShowWebViewRunnable(ActivityCenterWebviewBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void run() {
        binding.setShowWebView(true);
    }
}
