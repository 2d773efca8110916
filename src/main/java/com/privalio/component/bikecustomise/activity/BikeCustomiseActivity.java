/*
 * Screen that opens on a bike picture fragment, acts as that fragment's BikeCustomisePresenter,
 * and goes to the dashboard once a bike is shown. Back presses go to the topmost fragment when it
 * implements BackPressHandler. The inRegistration flag comes from the launching intent and is
 * exposed through isInRegistration.
 */
package com.privalio.component.bikecustomise.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.privalio.activity.DashboardActivity;
import com.privalio.axa.R;
import com.privalio.base.BackPressHandler;
import com.privalio.base.BaseActivity;
import com.privalio.base.BaseFragment;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.bike.view2.BikeCustomisePresenter;
import com.privalio.bikecustomise.picture.BikePictureFragment;

import java.util.List;

import timber.log.Timber;

public final class BikeCustomiseActivity extends BaseActivity implements BikeCustomisePresenter {

    private boolean inRegistration;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.d("OnActivity result");
    }

    @Override
    public void onBackPressed() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = supportFragmentManager.getFragments();

        if (!fragments.isEmpty()) {
            // The last entry in getFragments is taken as the topmost; with no fragments at all the
            // press is ignored.
            Fragment fragment = fragments.get(fragments.size() - 1);
            // A handling fragment owns the press: its boolean result is not checked and the
            // default back behaviour does not run.
            if (fragment instanceof BackPressHandler) {
                ((BackPressHandler) fragment).handleBackPress();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_bike_customisation);

        Intent intent = this.getIntent();
        // Defaults to false when the launching intent has no inRegistration extra.
        this.inRegistration = intent.getBooleanExtra("inRegistration", false);
        BaseFragment fragment = BikePictureFragment.Companion.newInstance();
        // The fragment gets this activity as its presenter before the transaction commits.
        fragment.setPresenter(this);
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        // replace drops any fragment already in the container, and the tag lets it be found again
        // by name.
        transaction.replace(R.id.cnt_bike_customise_container, fragment, "bike_snap_picture");
        transaction.commit();
    }

    public final boolean isInRegistration() {
        return inRegistration;
    }

    @Override
    public void showBike(Bike bike) {
        // Showing a bike is treated as confirming it.
        onBikeConfirmed(bike);
    }

    public void onBikeConfirmed(Bike bike) {
        Intent intent = new Intent(this, DashboardActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing dashboard forward with the activities above it
        // closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(intent);
        this.finish();
    }
}
