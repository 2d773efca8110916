/*
 * Counts calls in the default shared preferences under times_logged_in. Once the count reaches
 * reviewThreshold, it asks the Play ReviewManager for review info. ReviewRequestListener takes
 * that result, stores it through the singleton's static cache and launches the flow.
 */
package com.privalio.review;

import android.app.Activity;

import androidx.preference.PreferenceManager;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;

public final class ReviewPrompter {

    private static int reviewThreshold = 50;
    private static ReviewInfo cachedReviewInfo;

    public static final ReviewPrompter instance = new ReviewPrompter();

    private ReviewPrompter() {
    }

    public final ReviewInfo getCachedReviewInfo() {
        return cachedReviewInfo;
    }

    public final void setCachedReviewInfo(ReviewInfo value) {
        cachedReviewInfo = value;
    }

    // Counts logins and starts the in-app review flow once the threshold is reached.
    public final void requestReviewIfDue(Activity activity) {
        int timesLoggedIn = PreferenceManager.getDefaultSharedPreferences(activity).getInt("times_logged_in", 0);
        // With the default of 50, a stored 49 becomes 50 with no prompt. The count is reset only
        // after a launch completes, so every later call requests the flow again until then.
        if (timesLoggedIn < reviewThreshold) {
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("times_logged_in", timesLoggedIn + 1).apply();
        } else {
            final ReviewManager manager = ReviewManagerFactory.create(activity);
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(new ReviewRequestListener<ReviewInfo>(manager, activity));
        }
    }

}
