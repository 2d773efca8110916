package com.privalio.troubleshooting.presenter;

import com.privalio.base.MvpPresenter;
import com.privalio.troubleshooting.check.TroubleshootingChecker;
import com.privalio.troubleshooting.view.IssueView;
import com.privalio.store.AppStore;

import g.a.d0.g_2;
import g.a.m_2;

import kotlin.k_2;

public final class ConnectionStatePresenter extends MvpPresenter<IssueView> {
    private final TroubleshootingChecker troubleshootingService;

    @Override // com.privalio.base.MvpPresenter
    protected void onViewAttached() {
    }

    public ConnectionStatePresenter(TroubleshootingChecker troubleshootingService) {
        this.troubleshootingService = troubleshootingService;
    }

    public final void observeConnectionState() {
        m_2<k_2<Boolean, Boolean>> observeOn;
        // Checks run on a background scheduler, and results are delivered on the scheduler from
        // g.a.b0.b.a.a() so the view is only touched there.
        m_2<k_2<Boolean, Boolean>> subscribeOn = this.troubleshootingService.getResultSubject().subscribeOn(g.a.i0.a.c());
        if (subscribeOn != null && (observeOn = subscribeOn.observeOn(g.a.b0.b.a.a())) != null) {
            g.a.c0.c subscribe = observeOn.subscribe(new g_2<k_2<Boolean, Boolean>>() {
                @Override // g.a.d0.g_2
                public final void b(k_2<Boolean, Boolean> result) {
                    // Any result pair shows paused issues; both Booleans are ignored. The view is
                    // null once detached.
                    IssueView view = ConnectionStatePresenter.this.view;
                    if (view != null) {
                        view.showPausedIssues();
                    }
                }
            });
            if (subscribe != null) {
                // Kept in the app-wide disposables, not this presenter's, so detaching does not
                // stop this subscription.
                AppStore.getDisposables().b(subscribe);
            }
        }
    }
}
