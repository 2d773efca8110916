// Stand-in for Play services analytics (not served here): only what the app calls.
package com.google.android.gms.analytics;

import android.content.Context;

/** Process-wide analytics entry point; trackers made here send nothing (no network). */
public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
