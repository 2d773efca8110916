// Stand-in for Play services analytics (not served here): only what the app calls.
package com.google.android.gms.analytics;

import java.util.Map;

/** Sends hits for one tracking id. Nothing leaves the process here: hits are dropped. */
public class Tracker {
    private final String trackingId;
    private boolean autoActivityTracking;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void enableAutoActivityTracking(boolean enabled) {
        autoActivityTracking = enabled;
    }

    /** Screen name sent with the following hits. */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
    }
}
