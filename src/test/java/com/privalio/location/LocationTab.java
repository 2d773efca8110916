package com.privalio.location;


import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.Taps;

import org.robolectric.android.controller.ActivityController;

/** Reaches the Location tab the way a rider does: logged in, launched, loader followed into the dashboard. */
final class LocationTab {
    private LocationTab() {
    }

    static ActivityController<? extends Activity> open() throws Exception {
        ActivityController<? extends Activity> dashboard = AppRun.launchLoggedIn("rider@example.com", "secret123");
        AppRun.runUntil(dashboard.get(), a -> Taps.fragment((FragmentActivity) a, com.privalio.dashboard.BikeLocationFragment.class) != null, 15000);
        return dashboard;
    }

    /** A single finger tap in the middle of the view. */
    static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
