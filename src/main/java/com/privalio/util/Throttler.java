/*
 * Runs a block only when enough time has passed since the last accepted run, measured on the
 * elapsed-realtime clock.
 */
package com.privalio.util;

import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Throttler {
    /**
     * Static, so all Throttler instances share one timestamp, and a run through any of them blocks
     * the others.
     */
    private static long lastRunTime;
    private final int intervalMillis;

    public Throttler(int intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public Throttler() {
        this(350);
    }

    // Default-argument constructor: a set bit 0 in the mask means the 350 ms default interval
    public Throttler(int i2, int i3, DefaultConstructorMarker marker) {
        this((i3 & 1) != 0 ? 350 : i2);
    }

    private final boolean tryAcquire(int intervalMillis2) {
        // With 350 ms and a last run at 10,000: a call at 10,200 gives 200 < 350 and is rejected,
        // while a call at 10,400 passes and stores 10,400.
        if (SystemClock.elapsedRealtime() - lastRunTime < ((long) intervalMillis2)) {
            return false;
        }
        lastRunTime = SystemClock.elapsedRealtime();
        return true;
    }

    public final boolean runThrottled(Function0<Unit> method) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(method, "method");
        if (!tryAcquire(this.intervalMillis)) {
            return false;
        }
        method.invoke();
        return true;
    }
}
