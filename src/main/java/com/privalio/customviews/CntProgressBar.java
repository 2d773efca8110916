package com.privalio.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import g.a.d0.g_2;
import g.a.m_2;

import java.util.concurrent.TimeUnit;

import kotlin.s;
import kotlin.y.b.a;
import kotlin.y.c.l_2;

/**
 * Progress bar that fills up in steps and invokes an optional callback once it is full.
 * @see ProgressBar
 */
public final class CntProgressBar extends ProgressBar {
    private final g.a.c0.b disposables = new g.a.c0.b();

    public CntProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        l_2.e(context, "context");
        l_2.e(attrs, "attrs");
    }

    /**
     * Default-arguments helper: passes no callback when bit 0 of the mask is set.
     */
    public static void animateProgressDefault(CntProgressBar bar, a onFinished, int mask, Object marker) {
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
    public final void animateProgress(final a<s> onFinished) {
        // Each step raises the progress by 20, so it takes five steps to go from 0 to 100.
        if (getProgress() < 100) {
            int progress = getProgress() + 20;
            if (progress > 100) {
                progress = 100;
            }
            setProgress(progress);
            // The delay is progress/10 ms, for example 20 gives 2 ms and 100 gives 10 ms. The
            // subscription is kept so that detaching can dispose of it.
            this.disposables.b(m_2.timer((long)(progress / 10), TimeUnit.MILLISECONDS).subscribe(new g_2<Long>() {
                @Override
                public final void b(Long l) {
                    CntProgressBar.this.animateProgress(onFinished);
                }
            }));
        } else if (onFinished != null) {
            // The callback runs only once, when a call finds the progress already at 100.
            s result = onFinished.b();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending timers are disposed before detaching, so animateProgress is not called again on
        // a detached view.
        this.disposables.d();
        super.onDetachedFromWindow();
    }
}
