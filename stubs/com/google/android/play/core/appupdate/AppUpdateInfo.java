// Stand-in for Play Core (not served here): only what the app calls.
package com.google.android.play.core.appupdate;

/** What the Play Store knows about an update. No Play Store here, so none is ever issued. */
public abstract class AppUpdateInfo {
    public abstract int updateAvailability();
}
