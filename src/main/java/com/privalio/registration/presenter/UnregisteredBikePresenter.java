/*
 * Looks up unregistered bikes by frame number on the IO scheduler and reports to the
 * RegistrationCallback on the main thread. onNext replaces the cached list with each emission and
 * onComplete reads it. So the callback fires only once the stream ends. onBikeFound gets the first
 * cached bike, while an empty cache or an error sends the searched frame number to onBikeNotFound.
 */
package com.privalio.registration.presenter;

import com.privalio.ctkit.sdk.data.UnregisteredBike;
import com.privalio.bike.service.BikeRepository;
import com.privalio.registration.view.RegistrationCallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public final class UnregisteredBikePresenter {
    private RegistrationCallback view;

    /**
     * Survives between lookups and is replaced only when a lookup emits.
     */
    private final ArrayList<UnregisteredBike> unregisteredBikes;

    public final RegistrationCallback getView() {
        return this.view;
    }

    public final void lookup(final String frameNumber) {
        (new BikeRepository())
                .searchUnregisteredBikes(frameNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<UnregisteredBike>>() {
                    public void onSubscribe(Disposable d) {
                    }

                    public void onComplete() {
                        // For example, a cached list [A, B] reports A alone.
                        if (!UnregisteredBikePresenter.this.unregisteredBikes.isEmpty()) {
                            RegistrationCallback callback = UnregisteredBikePresenter.this.getView();
                            UnregisteredBike bike = UnregisteredBikePresenter.this.unregisteredBikes.get(0);
                            callback.onBikeFound(bike);
                        } else {

                            UnregisteredBikePresenter.this.getView().onBikeNotFound(frameNumber);
                        }

                    }

                    public void onError(Throwable e) {
                        // Errors are reported exactly like an empty result.
                        UnregisteredBikePresenter.this.getView().onBikeNotFound(frameNumber);
                    }

                    public void onNext(List<UnregisteredBike> unregisteredBikes) {
                        // Clearing first makes each emission replace the previous list rather than
                        // extend it.
                        UnregisteredBikePresenter.this.unregisteredBikes.clear();
                        UnregisteredBikePresenter.this.unregisteredBikes.addAll(unregisteredBikes);

                    }
                });
    }

    public UnregisteredBikePresenter(RegistrationCallback mView) {
        super();
        this.view = mView;
        this.unregisteredBikes = new ArrayList();
    }

}
