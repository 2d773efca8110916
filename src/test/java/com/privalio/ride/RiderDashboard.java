package com.privalio.ride;


import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.privalio.AppRun;

import org.robolectric.android.controller.ActivityController;

/** The seeded rider logged in and the app started from its launcher on to DashboardActivity. */
public final class RiderDashboard {
    private RiderDashboard() {
    }

    public static ActivityController<? extends Activity> open() throws Exception {
        return AppRun.launchLoggedIn("rider@example.com", "secret123");
    }
}
