package com.privalio.feed.presenter;

import com.privalio.base.MvpPresenter;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.CTContentModel;
import com.privalio.bike.service.ContentService;
import com.privalio.feed.view.ContentView;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.actions.TimeoutAction;

import g.a.d0.g_2;

import kotlin.y.c.l_2;

/**
 * Loads one content item and replays it to the view whenever a view attaches.
 */
public final class ContentPresenter extends MvpPresenter<ContentView> {

    /**
     * Stays null until the first successful load; until then attaching shows nothing.
     */
    private CTContentModel content;

    public final Bike getBike() {
        AppState appState = (AppState) AppStore.getAppStore().e();
        return appState.getBikeState().getBike();
    }

    @Override
    public void detach() {
        super.detach();
        // Disposing cancels any pending load so its callbacks cannot run after detach.
        g.a.c0.b disposables = this.disposables;
        if (disposables != null) {
            disposables.dispose();
        }
    }

    public final void loadContent(String identifier) {
        l_2.e(identifier, "identifier");
        // If there is no disposable container the load is never started.
        g.a.c0.b disposables = this.disposables;
        if (disposables != null) {
            // The request runs on a background scheduler and delivers on the other scheduler set
            // by observeOn, so both callbacks run there.
            disposables.b(new ContentService().getContent(identifier).subscribeOn(g.a.i0.a.c()).observeOn(g.a.b0.b.a.a()).subscribe(new g_2<CTContentModel>() {
                @Override
                public final void b(CTContentModel model) {
                    content = model;
                    // Reuses the attach path so a loaded result and a later reattach show content
                    // the same way.
                    onViewAttached();
                }
            }, new g_2<Throwable>() {
                @Override
                public final void b(Throwable error) {
                    // Errors are dropped when no view is attached; unlike content, they are not
                    // replayed later.
                    ContentView view = ContentPresenter.this.view;
                    if (view != null) {
                        l_2.d(error, "it");
                        view.onError(error);
                    }
                }
            }));
        }
    }

    @Override
    protected void onViewAttached() {
        CTContentModel mContent = content;
        if (mContent != null) {
            ContentView view = this.view;
            if (view != null) {
                view.showContent(mContent);
            }
        }
    }

    public final void openBike() {
        // Does nothing when the store holds no bike.
        Bike bike = ((AppState) AppStore.getAppStore().e()).getBikeState().getBike();
        if (bike != null) {
            AppStore.getAppStore().c(new TimeoutAction(bike.getId()));
        }
    }
}
