package com.privalio.ride;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.privalio.AppRun;
import com.privalio.bike.service.UserRepository;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The seeded rider logged in and the app started from its launcher on to DashboardActivity. */
public final class RiderDashboard {
    private RiderDashboard() {
    }

    public static ActivityController<? extends Activity> open() throws Exception {
        new UserRepository().login("rider@example.com", "secret123").blockingFirst();
        ActivityController<? extends Activity> loader = AppRun.launch();
        AppRun.runUntil(loader.get(), a -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 15000);
        return AppRun.follow();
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
