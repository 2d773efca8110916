/*
 * Adds a LiveData extension that passes at most one value to an observer and then unregisters.
 */
package com.privalio.util;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class ObserveOnceKt {
    public static final <T> void observeOnce(LiveData<T> liveData, LifecycleOwner lifecycleOwner, final Observer<T> observer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData, "$this$observeOnce");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(observer, "observer");
        // A wrapper is registered instead of the caller's observer, so removeObserver(this)
        // removes exactly what was added. If the LiveData already holds a value and the owner is
        // active, that current value is the one delivered.
        liveData.observe(lifecycleOwner, new Observer<T>() {
            @Override
            public void onChanged(T value) {
                observer.onChanged(value);
                liveData.removeObserver(this);
            }
        });
    }
}
