package com.privalio.base;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Provides a generic base class for implementing a Presenter which can access the View
 */

public abstract class BasePresenter {

    /**
     * Holds the view between attach and detach; null when nothing is attached.
     */
    private BaseView view;
    private CompositeDisposable disposables = new CompositeDisposable();

    protected final BaseView getView() {
        return view;
    }

    public void attach(BaseView view) {
        this.view = view;
    }

    /**
     * Clear, not dispose, keeps the container usable so subscriptions can be added after a later
     * attach.
     */
    public void detach() {
        this.view = null;

        CompositeDisposable disposables = this.disposables;
        if (disposables != null) {
            disposables.clear();
        }
    }
}
