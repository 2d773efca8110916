/*
 * Serves the pages of the theft report flow: photo, user data, then confirmation. All three are
 * built up front in the constructor, and each gets the bike type and the same report callback.
 * getItem returns the prebuilt fragment for a position, and getCount follows the array length.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT means only the visible page's fragment reaches the resumed
 * state.
 */
package com.privalio.recovery.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.privalio.axa.R;
import com.privalio.customviews.IndicatorView;
import com.privalio.recovery.contracts.TheftReportCallback;
import com.privalio.recovery.photo.RecoverConfirmFragment;
import com.privalio.recovery.photo.RecoverUserDataFragment;
import com.privalio.recovery.photo.RecoveryPhotoFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingPagerAdapter extends FragmentPagerAdapter implements IndicatorView.IndicatorViewAdapter {
	private final Fragment[] fragments = new Fragment[3];

	@Override
	public int getIndicatorResource(int i) {
		// Every page uses the same indicator drawable.
		return R.drawable.ic_circle_indicator_sb;
	}

	@Override
	public int getCount() {
		return this.fragments.length;
	}

	@Override
	public Fragment getItem(int i) {
		Fragment fragment = this.fragments[i];
		// A position outside 0 to 2 throws from the array access before this check is reached.
		Intrinsics.checkNotNull(fragment);
		return fragment;
	}

	public OnboardingPagerAdapter(FragmentManager fragmentManager, TheftReportCallback theftReportCallback, int bikeType) {
		super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		Intrinsics.checkNotNullParameter(fragmentManager, "fm");
		Intrinsics.checkNotNullParameter(theftReportCallback, "listener");
		this.fragments[0] = RecoveryPhotoFragment.Companion.newInstance(bikeType, theftReportCallback);
		this.fragments[1] = RecoverUserDataFragment.FACTORY.newInstance(bikeType, theftReportCallback);
		this.fragments[2] = RecoverConfirmFragment.newInstance(bikeType, theftReportCallback);
	}
}
