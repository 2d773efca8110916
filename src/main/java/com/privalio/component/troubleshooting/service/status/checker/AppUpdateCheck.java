/*
 * Reports whether the app counts as up to date according to the Play update service, as an
 * Observable of one Boolean. A shared flag starts true, AppUpdateListener clears it when the
 * update query succeeds with an availability value of 2, and a completion listener added at
 * subscription emits the flag and completes.
 */
package com.privalio.component.troubleshooting.service.status.checker;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import com.privalio.troubleshooting.model.source.AvailabilityChecker;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class AppUpdateCheck implements AvailabilityChecker {
    @Override
    public Observable<Boolean> checkAvailability(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(context);
        Intrinsics.checkNotNullExpressionValue(appUpdateManager, "AppUpdateManagerFactory.create(context)");
        final Task<AppUpdateInfo> appUpdateInfo = appUpdateManager.getAppUpdateInfo();
        Intrinsics.checkNotNullExpressionValue(appUpdateInfo, "appUpdateManager.appUpdateInfo");
        final Ref.BooleanRef isUpToDate = new Ref.BooleanRef();
        // Starting at true means a failed query, which never runs the success listener, still
        // reports the app as up to date.
        isUpToDate.element = true;
        appUpdateInfo.addOnSuccessListener(new AppUpdateListener(isUpToDate));
        // The value is read once the update query has completed.
        Observable<Boolean> just = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) {
                // Each subscription adds its own completion listener to the same task, so every
                // subscriber gets the flag as it stands when that one query finishes.
                appUpdateInfo.addOnCompleteListener(new OnCompleteListener<AppUpdateInfo>() {
                    @Override
                    public void onComplete(Task<AppUpdateInfo> task) {
                        emitter.onNext(isUpToDate.element);
                        emitter.onComplete();
                    }
                });
            }
        });
        Intrinsics.checkNotNullExpressionValue(just, "Observable.just(isUpToDate)");
        return just;
    }
}
