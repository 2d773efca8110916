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

    /** The first shown fragment of that class, searched through the child fragment managers. */
    public static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
            if (f.isAdded()) {
                T inner = find(f.getChildFragmentManager(), type);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }
}
