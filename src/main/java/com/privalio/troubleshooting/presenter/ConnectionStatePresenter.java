/*
 * Tells its IssueView to show paused issues whenever the troubleshooting checker publishes a check
 * result. Attaching a view starts nothing because onViewAttached is empty, so
 * observeConnectionState must be called to build the subscription.
 */
package com.privalio.troubleshooting.presenter;

import com.privalio.base.MvpPresenter;
import com.privalio.troubleshooting.check.TroubleshootingChecker;
import com.privalio.troubleshooting.view.IssueView;
import com.privalio.store.AppStore;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.Pair;

public final class ConnectionStatePresenter extends MvpPresenter<IssueView> {
    private final TroubleshootingChecker troubleshootingService;

    @Override // com.privalio.base.MvpPresenter
    protected void onViewAttached() {
    }

    public ConnectionStatePresenter(TroubleshootingChecker troubleshootingService) {
        this.troubleshootingService = troubleshootingService;
    }

    public final void observeConnectionState() {
        Observable<Pair<Boolean, Boolean>> observeOn;
        // Checks run on a background scheduler, and results are delivered on the scheduler from
        // AndroidSchedulers.mainThread() so the view is only touched there.
        Observable<Pair<Boolean, Boolean>> subscribeOn = this.troubleshootingService.getResultSubject().subscribeOn(Schedulers.io());
        if (subscribeOn != null && (observeOn = subscribeOn.observeOn(AndroidSchedulers.mainThread())) != null) {
            Disposable subscribe = observeOn.subscribe(new Consumer<Pair<Boolean, Boolean>>() {
                @Override // Consumer
                public final void accept(Pair<Boolean, Boolean> result) {
                    IssueView view = ConnectionStatePresenter.this.view;
                    if (view != null) {
                        view.showPausedIssues();
                    }
                }
            });
            if (subscribe != null) {
                // The disposable goes into the store-wide container from
                // AppStore.getDisposables(), not into this presenter. Nothing in this class ends
                // it, and calling observeConnectionState again adds a second subscription.
                AppStore.getDisposables().add(subscribe);
            }
        }
    }
}
