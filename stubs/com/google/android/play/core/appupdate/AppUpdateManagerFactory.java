// Stand-in for Play Core (not served here): only what the app calls.
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.play.core.tasks.Task;

/** Makes an update manager. Update checks need the Play Store, which is not available here. */
public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        // Always a failed task; Play Core asks the Play Store instead.
        return () -> new Task<AppUpdateInfo>(null, new IllegalStateException("App update check is not available: no Play Store")) {
        };
    }
}
