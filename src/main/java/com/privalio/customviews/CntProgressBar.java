package com.privalio.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Progress bar that fills up in steps and invokes an optional callback once it is full.
 * @see ProgressBar
 */
public final class CntProgressBar extends ProgressBar {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public CntProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    /**
     * Default-arguments helper: passes no callback when bit 0 of the mask is set.
     */
    public static void animateProgressDefault(CntProgressBar bar, Function0 onFinished, int mask, Object marker) {
        // Bit 0 of the mask set means the caller left the callback out, so any passed value is
        // replaced by null.
        if ((mask & 1) != 0) {
            onFinished = null;
        }
        bar.animateProgress(onFinished);
    }

    /**
     * Raises the progress by 20 (at most to 100) on a short timer until it is full, then invokes the callback.
     *
     * @param onFinished callback invoked when the progress is full, may be null
     */
    public final void animateProgress(final Function0<Unit> onFinished) {
        // Each step raises the progress by 20, so it takes five steps to go from 0 to 100.
        if (getProgress() < 100) {
            int progress = getProgress() + 20;
            if (progress > 100) {
                progress = 100;
            }
            setProgress(progress);
            // The delay is progress/10 ms, for example 20 gives 2 ms and 100 gives 10 ms. The
            // subscription is kept so that detaching can dispose of it.
            this.disposables.add(Observable.timer((long)(progress / 10), TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public final void accept(Long l) {
                    CntProgressBar.this.animateProgress(onFinished);
                }
            }));
        } else if (onFinished != null) {
            // The callback runs only once, when a call finds the progress already at 100.
            Unit result = onFinished.invoke();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending timers are disposed before detaching, so animateProgress is not called again on
        // a detached view.
        this.disposables.dispose();
        super.onDetachedFromWindow();
    }
}
