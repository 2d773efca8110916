/*
 * Location-history on-boarding: a set of pages with a page indicator inside a card. Finishing,
 * either from the pager listener or from the card's button, records in the default shared
 * preferences that the pages were seen. It then pops the back stack and opens the bike history
 * filter menu in floatrContainer.
 */
package com.privalio.component.history.cards;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.privalio.axa.R;
import com.privalio.base.BaseFragment;
import com.privalio.binding.ConstraintCardBinding;
import com.privalio.binding.LayoutLocationOnBoardingBinding;
import com.privalio.d.l.filter.view.RefreshListener;
import com.privalio.locationhistory.ui.OnBoardingPagerAdapter;
import com.privalio.feature.locationhistory.view.OnBoardingListener;
import com.privalio.util.views.FragmentNavigator;

public final class LocationOnboardingFragment extends BaseFragment<Object> implements OnBoardingListener, RefreshListener {
    public static final Factory FACTORY = new Factory();
    private LayoutLocationOnBoardingBinding binding;

    /**
     * Needs the binding from onCreateView, and with no binding it does nothing. The indicator is
     * bound to the same pager that receives the adapter, and the card header is set to its loading
     * state.
     */
    private final void setupViewPager() {
        LayoutLocationOnBoardingBinding binding = this.binding;
        if (binding != null) {
            ViewPager viewPager = binding.viewPager;
            Context context = requireContext();
            viewPager.setAdapter(new OnBoardingPagerAdapter(context));
            binding.indicator.setViewPager(binding.viewPager);
            ConstraintCardBinding header = binding.card;
            header.setLoading(true);
        }
    }

    /**
     * The card's button ends the on-boarding.
     */
    @Override
    public void onRetry() {
        onOnBoardingFinished();
    }

    @Override
    public void onOnBoardingFinished() {
        // apply() saves the flag asynchronously, so it does not hold up the navigation that
        // follows.
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
                .putBoolean("hasSeenLocationWelcomePages", true).apply();
        FragmentActivity activity = requireActivity();
        activity.getSupportFragmentManager().popBackStack();
        FragmentNavigator navigator = new FragmentNavigator();
        FragmentActivity activity1 = requireActivity();
        navigator.addFragment(activity1, R.id.floatrContainer, BikeHistoryFragment.FACTORY.create(),
                "com.privalio.component.history.cards");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutLocationOnBoardingBinding binding = LayoutLocationOnBoardingBinding.inflate(inflater, container, false);
        this.binding = binding;
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LayoutLocationOnBoardingBinding binding = this.binding;
        if (binding != null) {
            binding.setModel(this);
        }
        // Runs after the model is set, so the pager is filled once the layout has its listener.
        setupViewPager();
    }

    public static final class Factory {
        private Factory() {
        }

        public final LocationOnboardingFragment create() {
            LocationOnboardingFragment fragment = new LocationOnboardingFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }
}
