/*
 * Searches for unregistered bikes that match a frame number on the IO scheduler and publishes the
 * outcome on the main thread through two LiveData streams. The onNext consumer copies each emitted
 * list into a shared cache, and the completion action reads that cache. So nothing is published
 * until the stream completes, and only the last emission counts. A non-empty result posts its
 * first bike to bikeResult, while an empty result or any error posts the searched frame number to
 * frameNumberResult. The subscription goes into the disposables collection inherited from
 * BikeViewModel.
 */
package com.privalio.bikeactivation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.privalio.base.BikeViewModel;
import com.privalio.ctkit.sdk.data.UnregisteredBike;
import com.privalio.bike.service.BikeRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public final class UnregisteredBikeViewModel extends BikeViewModel {
    /**
     * Cache shared by the onNext and completion callbacks. It is replaced only when a search
     * emits, so it keeps its contents between lookups.
     */
    private final ArrayList<UnregisteredBike> unregisteredBikes = new ArrayList();
    private final MutableLiveData<String> frameNumberResult;
    private final MutableLiveData<UnregisteredBike> bikeResult;

    public UnregisteredBikeViewModel() {
        this.frameNumberResult = new MutableLiveData();
        this.bikeResult = new MutableLiveData();
    }

    public final void lookupFrameNumber(final String frameNumber) {
        Disposable disposable = (new BikeRepository()).searchUnregisteredBikes(frameNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer)(new Consumer<List<UnregisteredBike>>() {
            public final void accept(List<UnregisteredBike> unregisteredBikes) {
                // Clearing before addAll makes a later emission replace the earlier one rather
                // than extend it.
                UnregisteredBikeViewModel.this.unregisteredBikes.clear();
                UnregisteredBikeViewModel.this.unregisteredBikes.addAll(unregisteredBikes);
            }
        }), (Consumer)(new Consumer<Throwable>() {
            public final void accept(Throwable t) {
                // An error reports the frame number just as an empty result does, so observers of
                // frameNumberResult see failure and no match alike.
                UnregisteredBikeViewModel.this.frameNumberResult.postValue(frameNumber);
            }
        }), (Action)(new Action() {
            @Override
            public final void run() {
                // For example, a cached list [A, B] posts A and ignores B.
                if (!UnregisteredBikeViewModel.this.unregisteredBikes.isEmpty()) {
                    UnregisteredBikeViewModel.this.bikeResult.postValue(UnregisteredBikeViewModel.this.unregisteredBikes.get(0));
                } else {
                    UnregisteredBikeViewModel.this.frameNumberResult.postValue(frameNumber);
                }

            }
        }));
        if (disposable != null) {
            this.getDisposables().add(disposable);
        }

    }

    public final LiveData<String> getFrameNumberResult() {
        return this.frameNumberResult;
    }

    public final LiveData<UnregisteredBike> getBikeResult() {
        return this.bikeResult;
    }
}
