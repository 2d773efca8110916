/*
 * An empty-history welcome card whose button replaces it with the bike history filter menu. The
 * binding is inflated in onCreateView, and the click listener is attached in onViewCreated. A
 * click pops the back stack and adds a new BikeHistoryFragment to floatrContainer.
 */
package com.privalio.component.history.cards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.privalio.axa.R;
import com.privalio.base.BaseFragment;
import com.privalio.binding.LocationHistoryEmptyCardBinding;
import com.privalio.util.views.FragmentNavigator;

public final class WelcomeFragment extends BaseFragment<Object> {
    public static final Factory FACTORY = new Factory();
    private LocationHistoryEmptyCardBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LocationHistoryEmptyCardBinding binding = LocationHistoryEmptyCardBinding.inflate(inflater, container, false);
        this.binding = binding;
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LocationHistoryEmptyCardBinding binding = this.binding;
        if (binding != null) {
            Button startButton = binding.button;
            // Without a button in the binding, the card gets no click handling.
            if (startButton != null) {
                startButton.setOnClickListener(clickedView -> {
                    FragmentActivity activity = requireActivity();
                    // Pops first, then adds the menu under the tag the on-boarding card also uses,
                    // so both routes end at a fresh BikeHistoryFragment.
                    activity.getSupportFragmentManager().popBackStack();
                    FragmentNavigator navigator = new FragmentNavigator();
                    FragmentActivity activity1 = requireActivity();
                    navigator.addFragment(activity1, R.id.floatrContainer, BikeHistoryFragment.FACTORY.create(),
                            "com.privalio.component.history.cards");
                });
            }
        }
    }

    public static final class Factory {
        private Factory() {
        }

        public final WelcomeFragment create() {
            WelcomeFragment fragment = new WelcomeFragment();
            // Empty arguments, because the card needs no inputs.
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }
}
