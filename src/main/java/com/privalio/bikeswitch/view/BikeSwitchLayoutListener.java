/*
 * Runs once: on the first global layout of the fragment's root it unregisters itself and passes
 * the holder layout's measured height to the fragment.
 */
package com.privalio.bikeswitch.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.privalio.binding.BikeSwitchFragmentBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BikeSwitchLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final BikeSwitchFragmentBinding binding;
	final BikeSwitchFragment fragment;

	@Override
	public void onGlobalLayout() {
		View root2 = this.binding.getRoot();
		Intrinsics.checkNotNullExpressionValue(root2, "root");
		ViewTreeObserver viewTreeObserver = root2.getViewTreeObserver();
		if (viewTreeObserver != null) {
			// Removing first keeps later layout passes from calling it again.
			viewTreeObserver.removeOnGlobalLayoutListener(this);
		}
		ViewGroup holderLayout = this.binding.holderLayout;
		// Read during a global layout callback, after measurement has run for the holder.
		BikeSwitchFragment.setListHeight(this.fragment, holderLayout.getMeasuredHeight());
	}

	BikeSwitchLayoutListener(BikeSwitchFragmentBinding bikeSwitchFragmentBinding, BikeSwitchFragment bikeSwitchFragment) {
		this.binding = bikeSwitchFragmentBinding;
		this.fragment = bikeSwitchFragment;
	}
}
