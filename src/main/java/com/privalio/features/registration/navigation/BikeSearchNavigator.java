/*
 * Navigation helpers without state of their own, shared through the INSTANCE singleton. What they
 * share is outside state: the selected bike in the AppStore and the BleConnectionManager singleton
 * that startSearch drives. showBluetoothSetup depends on the fragment back stack instead: it
 * reuses the container of whichever BikeSearchFragment is attached. startSearchDefaults lets
 * callers pass a bit mask in place of a retry value.
 */
package com.privalio.features.registration.navigation;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.privalio.activity.navigation.Navigator;
import com.privalio.ble2.BleConnectionManager;
import com.privalio.bikeregistration.imei.BikeSearchFragment;
import com.privalio.bikeregistration.imei.BluetoothPermissionFragment;
import com.privalio.component.bikecustomise.activity.BikeCustomiseActivity;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.features.registration.fragments.BikeRegistrationFragment;
import com.privalio.registration.states.RegistrationStep;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;

/**
 * Ways out of the Bluetooth search step: skip the pairing, pair with the selected bike, or go back
 * to the Bluetooth setup when Bluetooth or the location permission is missing.
 */
public final class BikeSearchNavigator {
    public static final BikeSearchNavigator INSTANCE = new BikeSearchNavigator();

    private BikeSearchNavigator() {
    }

    /**
     * Bit 2 of mask leaves retry at its default, false.
     */
    public static void startSearchDefaults(BikeSearchNavigator navigator, FragmentActivity activity, boolean fromBikeDashboard, boolean retry, int mask, Object marker) {
        // Only the bit with value 2 is checked; mask 3 forces retry to false, while mask 1 passes
        // the caller's retry through unchanged.
        if ((mask & 2) != 0) {
            retry = false;
        }
        navigator.startSearch(activity, fromBikeDashboard, retry);
    }

    /**
     * Leaves the registration without pairing and goes on to the dashboard.
     */
    public final void skipRegistration(FragmentActivity activity) {
        Navigator.INSTANCE.openDashboard(activity, null, null);
    }

    /**
     * Pairs with the selected bike over Bluetooth (scans for its name and connects to it when
     * found); a retry drops the old connection first. From the dashboard the screen closes, in
     * the registration the bike is customised next.
     */
    public final void startSearch(FragmentActivity activity, boolean fromBikeDashboard, boolean retry) {
        // On a retry the existing connection is dropped before the bike is activated and the scan
        // starts, keeping the order disconnect, activate, search.
        if (retry) {
            BleConnectionManager.INSTANCE.disconnect();
        }
        // The selected bike is read from the store at call time and may be null; only the intent
        // extras below check for that.
        Bike bike = ((AppState) AppStore.getAppStore().getState()).getBikeState().getSelected();
        BleConnectionManager.INSTANCE.activateBike(bike);
        BleConnectionManager.INSTANCE.searchDevices();
        if (fromBikeDashboard) {
            activity.finish();
            return;
        }
        Intent intent = new Intent(activity, BikeCustomiseActivity.class);
        // Copies the static registration-mode flag, as it is at this moment, into the intent.
        intent.putExtra("inRegistration", BikeRegistrationFragment.isInRegistrationMode());
        if (bike != null) {
            intent.putExtra("image", bike.getBikeImageUrl());
            intent.putExtra("bike_id", bike.getId());
        }
        activity.startActivity(intent);
        // Finishing after startActivity takes the search screen off the task, so going back from
        // the customise screen does not return here.
        activity.finish();
    }

    /**
     * Opens the step that asks to switch Bluetooth on, in the container of the search screen.
     */
    public final void showBluetoothSetup(FragmentActivity activity, boolean fromBikeDashboard) {
        // containerId stays 0 when no BikeSearchFragment is attached; when several are attached,
        // the last one's id wins.
        int containerId = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BikeSearchFragment) {
                containerId = fragment.getId();
            }
        }
        // Without a search fragment there is no container to reuse, so the call does nothing.
        if (containerId == 0) {
            return;
        }
        // The second argument is the negation of fromBikeDashboard, so it is true only inside the
        // registration flow.
        BluetoothPermissionFragment fragment = BluetoothPermissionFragment.Companion.newInstance(RegistrationStep.SwitchOn, !fromBikeDashboard);
        // Replacing in the same container and adding to the back stack lets Back return to the
        // search. commitAllowingStateLoss lets this run even after the activity saved its state,
        // but the transaction is then not kept if that state is restored.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment)
                .addToBackStack(BluetoothPermissionFragment.class.getName())
                .commitAllowingStateLoss();
    }
}
