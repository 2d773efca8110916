/*
 * Handles the finished review-info request. On success it caches the ReviewInfo in ReviewPrompter,
 * reads it back and launches the review flow on the stored activity. Once that launch task
 * completes, it writes 0 to times_logged_in.
 */
package com.privalio.review;

import android.app.Activity;

import androidx.preference.PreferenceManager;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

final class ReviewRequestListener<ResultT> implements OnCompleteListener<ReviewInfo> {

    final ReviewManager manager;
    final Activity activity;

    ReviewRequestListener(ReviewManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        // On failure nothing is written, so the count stays at the threshold and the next
        // requestReviewIfDue call requests again.
        if (task.isSuccessful()) {
            ReviewPrompter.instance.setCachedReviewInfo(task.getResult());
            ReviewInfo review = ReviewPrompter.instance.getCachedReviewInfo();
            if (review != null) {
                Task<Void> launchReviewFlow = manager.launchReviewFlow(activity, review);
                // The reset runs on any completion of the launch task, because the inner listener
                // does not check whether the launch succeeded.
                launchReviewFlow.addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public final void onComplete(Task<Void> it) {
                        // Restart the login count after the review flow finished.
                        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("times_logged_in", 0).apply();
                    }
                });
            }
        }
    }
}
