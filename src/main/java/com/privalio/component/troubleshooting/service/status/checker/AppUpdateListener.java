/*
 * Success listener for the update query in AppUpdateCheck; it writes only into the Ref.BooleanRef
 * it was given, which the caller shares with the completion listener that emits the result.
 */
package com.privalio.component.troubleshooting.service.status.checker;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

import kotlin.jvm.internal.Ref;

/**
 * Marks the shared flag false when updateAvailability() on the update info returns 2.
 */
final class AppUpdateListener<ResultT> implements OnSuccessListener<AppUpdateInfo> {
    final Ref.BooleanRef upToDate;

    AppUpdateListener(Ref.BooleanRef upToDate) {
        this.upToDate = upToDate;
    }

    @Override
    public final void onSuccess(AppUpdateInfo result) {
        if (result.updateAvailability() == 2) {
            this.upToDate.element = false;
        }
    }
}
