/*
 * Generic presenter with a view reference and a disposable set; attachView stores the view before
 * calling the onViewAttached hook.
 */
package com.privalio.base;

import io.reactivex.disposables.CompositeDisposable;

public abstract class MvpPresenter<V> {

    protected V view;
    protected CompositeDisposable disposables = new CompositeDisposable();

    protected MvpPresenter() {
    }

    protected abstract void onViewAttached();

    public void attachView(V view) {
        this.view = view;
        onViewAttached();
    }

    public void detach() {
        this.view = null;

        CompositeDisposable disposables = this.disposables;
        if (disposables != null) {
            // clear rather than dispose, so the set can take new disposables after a later
            // attachView.
            disposables.clear();
        }
    }
}
