/*
 * Singleton that moves the UI between screens. It either swaps a fragment into a container and
 * records it on the back stack, or, for the dashboard, starts a new task and finishes the current
 * activity. The two WithDefaults methods fill in omitted arguments from a bit mask before calling
 * openDashboard or openBikeRegistration. Every fragment swap uses commitAllowingStateLoss, so it
 * still commits after the activity has saved its state, at the cost that the change may be lost if
 * that state is restored.
 */
package com.privalio.activity.navigation;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceManager;

import com.privalio.activity.DashboardActivity;
import com.privalio.activity.MainActivity;
import com.privalio.axa.R;
import com.privalio.component.login.LoginFragment;
import com.privalio.component.widgets.BikeDetailsWidget;
import com.privalio.features.registration.fragments.BikeRegistrationFragment;
import com.privalio.registration.states.RegistrationStep;
import com.privalio.bikeregistration.imei.BluetoothPermissionFragment;
import com.privalio.welcome.WelcomeFragment;

import kotlin.Unit;

public final class Navigator {
    public static final Navigator INSTANCE = new Navigator();

    /**
     * Private, so INSTANCE is the only instance.
     */
    private Navigator() {
    }

    // Applies the default arguments selected by the bit mask
    public static void openDashboardWithDefaults(Navigator navigator, FragmentActivity activity, String shortcut, String moveTo, int mask, Object marker) {
        // Bit 2 resets shortcut and bit 4 resets moveTo to null; bit 1 selects no default and
        // marker is ignored, so mask 6 opens the dashboard with both extras null.
        if ((mask & 2) != 0) {
            shortcut = (String)null;
        }

        if ((mask & 4) != 0) {
            moveTo = (String)null;
        }

        navigator.openDashboard(activity, shortcut, moveTo);
    }

    // Applies the default arguments selected by the bit mask
    public static void openBikeRegistrationWithDefaults(Navigator navigator, FragmentActivity activity, boolean logo, boolean initialize, int mask, Object marker) {
        // Bit 1 resets logo and bit 2 resets initialize to false, so mask 3 gives
        // openBikeRegistration(activity, false, false).
        if ((mask & 1) != 0) {
            logo = false;
        }

        if ((mask & 2) != 0) {
            initialize = false;
        }

        navigator.openBikeRegistration(activity, logo, initialize);
    }

    public final void openDashboard(FragmentActivity activity, String shortcut, String moveTo) {
        // While the in_in_ble_onboarding preference is true the dashboard is not opened: the
        // Bluetooth permission screen replaces the main container instead, and the current
        // activity stays.
        if (PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("in_in_ble_onboarding", false)) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.mainContainer, BluetoothPermissionFragment.Companion.newInstance(RegistrationStep.Permission, true));
            transaction.addToBackStack("com.privalio.component.bikeregister.fragment.BluetoothPermissionFragment");
            transaction.commitAllowingStateLoss();
        } else {
            timber.log.Timber.d("⇢ Moving forward");
            Intent intent = new Intent(activity, DashboardActivity.class);
            // NEW_TASK together with CLEAR_TASK clears the activities already in the task, so the
            // dashboard becomes its root.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // SHORTCUT_ENABLED is true exactly when a shortcut was given; a null shortcut is still
            // put as a null SHORTCUT extra.
            intent.putExtra("SHORTCUT_ENABLED", shortcut != null);
            intent.putExtra("SHORTCUT", shortcut);
            intent.putExtra("move_to_action", moveTo);
            Unit unit = Unit.INSTANCE;
            activity.startActivity(intent);
            activity.finish();
            // Refresh the home screen widgets after leaving this screen
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(activity.getApplication());
            // Every widget id of the BikeDetailsWidget provider is fetched, and onUpdate is called
            // directly on a fresh instance rather than through a broadcast.
            int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(activity.getApplication(), BikeDetailsWidget.class));
            BikeDetailsWidget widget = new BikeDetailsWidget();
            AppWidgetManager manager = AppWidgetManager.getInstance(activity);
            widget.onUpdate(activity, manager, ids);
        }

    }

    public final void openBikeRegistration(FragmentActivity activity, boolean logo, boolean initialize) {
        //Provide the correct container
        int holder = activity instanceof MainActivity ? R.id.mainContainer : R.id.level_container;
        BikeRegistrationFragment fragment = BikeRegistrationFragment.factory.newInstance(logo, initialize);

        final FragmentTransaction transaction =
                activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(holder, fragment);
        transaction.addToBackStack("com.privalio.component.bikeregister.activity.BikeRegistrationFragment");
        transaction.commitAllowingStateLoss();
    }

    public final void openWelcomePages(FragmentActivity activity) {
        WelcomeFragment fragment = WelcomeFragment.Companion.newInstance();

        final FragmentTransaction transaction =
                activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.mainContainer, fragment);
        transaction.addToBackStack("com.privalio.component.welcometour.WelcomePagesFragment");
        transaction.commitAllowingStateLoss();
    }

    public final void openLogin(FragmentManager manager) {
        // Unlike the other methods this takes the FragmentManager directly, so the host of that
        // manager must contain mainContainer.
        LoginFragment fragment = LoginFragment.Companion.newInstance(true);
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.mainContainer, fragment);
        transaction.addToBackStack("com.privalio.component.login.LoginMainFragment");
        transaction.commitAllowingStateLoss();
    }
}
