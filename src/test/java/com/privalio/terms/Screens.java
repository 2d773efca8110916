package com.privalio.terms;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

final class Screens {
    private Screens() {
    }

    /** A user's tap, a moment after the last one (the app's Throttler refuses taps within 350 ms). */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        view.performClick();
    }
}
