/*
 * Activity that hosts its screens in mainContainer. It starts with a LoaderFragment on a fresh
 * launch. When the keyboard appears or disappears, it adjusts or dismisses the visible fragment.
 * It routes back presses to the topmost fragment when that fragment implements BackPressHandler.
 */
package com.privalio.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.privalio.axa.R;
import com.privalio.base.BackPressHandler;
import com.privalio.base.BaseActivity;
import com.privalio.component.login.fragment.ResetPasswordFragment;
import com.privalio.auth.LoaderFragment;
import com.privalio.registration.view.DismissView;

import java.util.List;

public final class MainActivity extends BaseActivity {

	@Override
	protected void onKeyboardHidden() {
		super.onKeyboardHidden();
		//Let the visible fragment adjust its views when the keyboard is hidden
		Fragment fragment = getVisibleFragment();
		// A ResetPasswordFragment switches to its bottom layout; any other visible fragment
		// implementing DismissView is dismissed instead.
		if (fragment instanceof ResetPasswordFragment) {
			((ResetPasswordFragment) fragment).applyBottomLayout();
		} else {
			fragment = getVisibleFragment();
			if(fragment != null &&  fragment instanceof DismissView) {
				((DismissView) fragment).dismiss();
			}
		}
	}

	@Override
	protected void onKeyboardShown(int height) {
		super.onKeyboardShown(height);
		Fragment fragment = getVisibleFragment();
		// Mirrors onKeyboardHidden: ResetPasswordFragment takes the full-width layout, and a
		// DismissView fragment is dismissed on keyboard show as well as on hide.
		if (fragment instanceof ResetPasswordFragment) {
			((ResetPasswordFragment) fragment).applyFullWidthLayout();
		} else {
			fragment = getVisibleFragment();
			if(fragment != null &&  fragment instanceof DismissView) {
				((DismissView) fragment).dismiss();
			}
		}
	}

	@Override
	public void onBackPressed() {
		FragmentManager fm = getSupportFragmentManager();
		List<Fragment> fragments = fm.getFragments();
		// With no fragments the press does nothing: super is not called, so the activity stays
		// open.
		if (!fragments.isEmpty()) {
			// The last entry of getFragments() is taken as the top fragment; a BackPressHandler
			// there replaces the default back behaviour entirely.
			final Fragment host = fragments.get(fragments.size() - 1);
			if (host instanceof BackPressHandler) {
				((BackPressHandler) host).handleBackPress();
			}  else {
				super.onBackPressed();
			}
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		setupLayoutListener();
		checkConnection();
		// On recreation the fragment manager restores its fragments from the saved state, so
		// adding a LoaderFragment again would stack a duplicate.
		if (savedInstanceState != null) {
			return;
		}

		LoaderFragment fragment = LoaderFragment.Companion
		 .newInstance(getIntent().getExtras());

		FragmentTransaction transaction = getSupportFragmentManager()
		 .beginTransaction();
		transaction.replace(R.id.mainContainer, fragment);
		transaction.addToBackStack("com.privalio.component.loading.LoaderFragment");
		transaction.commitAllowingStateLoss();
	}

}
