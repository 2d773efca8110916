// Stand-in for Play Core (not served here): only what the app calls.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.tasks.Task;

/** Makes a review manager. In-app review needs the Play Store, which is not available here. */
public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                // Always a failed task, where Play Core gets a ReviewInfo from the Play Store.
                return new Task<ReviewInfo>(null, new IllegalStateException("In-app review is not available: no Play Store")) {
                };
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                // As in Play Core, the flow reports success whether or not anything was shown.
                return new Task<Void>(null, null) {
                };
            }
        };
    }
}
