// Stand-in for Firebase Crashlytics (not served here): only what the app calls.
package com.google.firebase.crashlytics;

/** Crash reporting switch. Nothing is collected or sent here; only the setting is kept. */
public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private boolean collectionEnabled;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        // Kept only in memory; Firebase persists this setting across launches.
        collectionEnabled = enabled;
    }
}
