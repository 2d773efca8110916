/*
 * Loads the text for an item off the main thread and hands it to the attached view. The result is
 * cached in loadedValue so that a view attached later gets the same text from onViewAttached.
 * Errors are passed to the view's onError only if a view is attached at that moment.
 */
package com.privalio.item.presenter;

import com.privalio.base.MvpPresenter;
import com.privalio.bike.service.ContentService;
import com.privalio.item.view.ItemView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class ItemLoadPresenter extends MvpPresenter<ItemView> {
    /**
     * Holds the last loaded text; it stays null until a load succeeds.
     */
    private String loadedValue;

    @Override
    protected void onViewAttached() {
        // Does nothing until a value has loaded or while no view is attached.
        String value = loadedValue;
        if (value != null) {
            ItemView itemView = this.view;
            if (itemView != null) {
                itemView.showItem(value);
            }
        }
    }

    public final void loadItem(String id) {
        CompositeDisposable d = this.disposables;
        if (d != null) {
            // The work runs on the io scheduler and the result arrives on the main thread. When
            // the inherited disposables container is null, no load is started.
            d.add(new ContentService().getContentText(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                @Override
                public final void accept(String it) {
                    // The value is stored before onViewAttached runs, because that method reads
                    // only the field.
                    ItemLoadPresenter.this.setLoadedValue(it);
                    ItemLoadPresenter.this.onViewAttached();
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable throwable) {
                    ItemView itemView = ItemLoadPresenter.this.view;
                    if (itemView != null) {
                        itemView.onError(throwable);
                    }
                }
            }));
        }
    }

    public final void setLoadedValue(String loadedValue) {
        this.loadedValue = loadedValue;
    }
}
