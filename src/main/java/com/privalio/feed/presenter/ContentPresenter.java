/*
 * Loads a content model by identifier off the main thread and shows it on the view, and reads or
 * acts on the bike held in the store. The last loaded model is cached in content, and
 * onViewAttached redraws it both when a view attaches and after each successful load. Requests are
 * added to the shared disposables, which detach disposes.
 */
package com.privalio.feed.presenter;

import com.privalio.base.MvpPresenter;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.CTContentModel;
import com.privalio.bike.service.ContentService;
import com.privalio.feed.view.ContentView;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.actions.TimeoutAction;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class ContentPresenter extends MvpPresenter<ContentView> {

    /**
     * Stays null until the first load succeeds; until then onViewAttached shows nothing.
     */
    private CTContentModel content;

    public final Bike getBike() {
        AppState appState = (AppState) AppStore.getAppStore().getState();
        return appState.getBikeState().getBike();
    }

    @Override
    public void detach() {
        super.detach();
        CompositeDisposable disposables = this.disposables;
        if (disposables != null) {
            disposables.dispose();
        }
    }

    public final void loadContent(String identifier) {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        CompositeDisposable disposables = this.disposables;
        if (disposables != null) {
            // Fetching runs on the io scheduler and results arrive on the Android main thread,
            // where the view is updated; if disposables is null nothing is requested, and a
            // composite already disposed by detach disposes the new request at once.
            disposables.add(new ContentService().getContentModel(identifier).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CTContentModel>() {
                @Override
                public final void accept(CTContentModel model) {
                    content = model;
                    onViewAttached();
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable error) {
                    ContentView view = ContentPresenter.this.view;
                    if (view != null) {
                        Intrinsics.checkNotNullExpressionValue(error, "it");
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

    /**
     * Dispatches a timeout action with the current bike's id; with no bike in the store nothing is
     * sent.
     */
    public final void openBike() {
        Bike bike = ((AppState) AppStore.getAppStore().getState()).getBikeState().getBike();
        if (bike != null) {
            AppStore.getAppStore().dispatch(new TimeoutAction(bike.getId()));
        }
    }
}
