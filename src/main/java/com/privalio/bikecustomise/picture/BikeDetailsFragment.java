/*
 * Displays one bike's name, its frame number or activation code, and its IMEI, along with a
 * circular preview of an image URL taken from the fragment arguments. onCreate reads the URL.
 * onViewCreated creates a fresh BikePresenter, takes its current bike, fades in the card and binds
 * the fields. onDestroyView unsubscribes and drops both the presenter and the binding. The loader
 * field links saveBike to onBikeUpdated: saveBike shows it before calling the presenter, and the
 * delayed restart in onBikeUpdated dismisses it.
 */
package com.privalio.bikecustomise.picture;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.privalio.activity.DashboardActivity;
import com.privalio.axa.R;
import com.privalio.base.BaseFragment;
import com.privalio.bike.presenter3.BikePresenter;
import com.google.gson.Gson;
import com.privalio.bike.view2.BikeCustomisePresenter;
import com.privalio.bike.view2.BikeDetailsView;
import com.privalio.binding.FragmentViewBikeProfileBinding;
import com.privalio.util.AppUtils;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.util.views.LoaderDialog;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Shows a bike's details and the image URL passed in. saveBike stores that URL on a copy of the
 * presenter's bike, selects it (PATCH bike/{id}), and onBikeUpdated then restarts the dashboard.
 */
public final class BikeDetailsFragment extends BaseFragment<BikeCustomisePresenter> implements BikeDetailsView {

    /**
     * Shared factory that builds the fragment with its argument bundle; the
     * DefaultConstructorMarker overload just delegates to the private constructor.
     */
    public static final Factory factory = new Factory(null);

    private FragmentViewBikeProfileBinding binding;
    private String imageUrl;
    private BikePresenter presenter;
    private Bike bike;
    private LoaderDialog loader;

    /**
     * Static accessor through which the delayed Runnable in onBikeUpdated reaches the loader that
     * saveBike stored.
     */
    public static final LoaderDialog getLoader(BikeDetailsFragment bikeDetailsFragment) {
        return bikeDetailsFragment.loader;
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores the URL under "image" and the id under "bike_id". onCreate reads "image" back
         * into imageUrl.
         */
        public final BikeDetailsFragment newInstance(String imageUrl, int bikeId) {
            BikeDetailsFragment fragment = new BikeDetailsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("image", imageUrl);
            bundle.putInt("bike_id", bikeId);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    /**
     * Does nothing once onDestroyView has cleared the binding. Otherwise it fills subtitle, value,
     * footer and label, then records the bike's id as "selected_bike_id" in the default shared
     * preferences, so each bind marks the shown bike as selected.
     */
    private final void bindBike(Bike bike2) {
        FragmentViewBikeProfileBinding fragmentViewBikeProfileBinding = this.binding;
        if (fragmentViewBikeProfileBinding != null) {
            TextView textView = fragmentViewBikeProfileBinding.subtitleText;
            textView.setText(bike2.getName());
            // These brands show the activation code in place of the frame number
            if ((!"axa".equals("crescent") && !"axa".equals("kildemoes") && !"axa".equals("monark"))
                    || bike2.getActivationCode() == null) {
                TextView textView22 = fragmentViewBikeProfileBinding.valueText;
                textView22.setText(bike2.getFrameNumber());
            } else {
                TextView textView2 = fragmentViewBikeProfileBinding.valueText;
                String activationCode = bike2.getActivationCode();
                // Spaces are stripped before display, so "AB 12 CD" is shown as "AB12CD".
                textView2.setText(activationCode != null ? activationCode.replace(" ", "") : null);
            }
            // A null or empty IMEI shows the activation code, if any, under the activation title.
            if (!(bike2.getImei() == null || TextUtils.isEmpty(bike2.getImei()))) {
                TextView textView3 = fragmentViewBikeProfileBinding.footerText;
                textView3.setText(bike2.getImei());
                TextView textView4 = fragmentViewBikeProfileBinding.labelText;
                textView4.setText(getString(R.string.imei_number_bike_details));
            } else if (!TextUtils.isEmpty(bike2.getActivationCode())) {
                TextView textView5 = fragmentViewBikeProfileBinding.footerText;
                textView5.setText(bike2.getActivationCode());
                TextView textView6 = fragmentViewBikeProfileBinding.labelText;
                textView6.setText(getString(R.string.enter_activation_title));
            }
            // apply() queues the write without blocking the UI thread.
            PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putInt("selected_bike_id", bike2.getId()).apply();
        }
    }

    @Override
    public void onBackPressed() {
        FragmentActivity requireActivity = requireActivity();
        // Pops the activity's fragment back stack, so the previous screen returns without any
        // save.
        requireActivity.getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onBikeUpdated(Bike bike2) {
        // Keeps the updated bike, then waits 500 ms on the current thread's looper before
        // restarting the dashboard.
        this.bike = bike2;
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                Activity activity = BikeDetailsFragment.this.getActivity();
                if (activity != null) {
                    // A DashboardActivity host is finished and relaunched with its own intent,
                    // which recreates it. Any other host starts a DashboardActivity with CLEAR_TOP
                    // and then finishes itself.
                    if (activity instanceof DashboardActivity) {
                        activity.finish();
                        activity.startActivity(((DashboardActivity) activity).getIntent());
                    } else {
                        Intent intent = new Intent(activity, DashboardActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                }
                // Runs even when getActivity() returned null, so the loader shown by saveBike is
                // dismissed in every case.
                AppUtils.INSTANCE.dismissLoader(getLoader(BikeDetailsFragment.this));
            }
        }, 500L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments imageUrl stays null, and onViewCreated then skips loading the profile
        // image.
        this.imageUrl = arguments != null ? arguments.getString("image") : null;
        Bundle arguments2 = getArguments();
        if (arguments2 != null) {
            arguments2.getInt("bike_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view.
        // setProfile(this) gives the layout this fragment as its profile variable.
        this.binding = FragmentViewBikeProfileBinding.inflate(inflater, container, false);
        FragmentViewBikeProfileBinding fragmentViewBikeProfileBinding = this.binding;
        if (fragmentViewBikeProfileBinding != null) {
            fragmentViewBikeProfileBinding.setProfile(this);
        }
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding != null) {
            return viewDataBinding.getRoot();
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FragmentViewBikeProfileBinding fragmentViewBikeProfileBinding = this.binding;
        if (fragmentViewBikeProfileBinding != null) {
            // Clearing the layout's reference and the binding field makes later bindBike calls
            // no-ops. The presenter is unsubscribed so its callbacks stop reaching this fragment.
            fragmentViewBikeProfileBinding.setProfile(null);
        }
        this.binding = null;
        BikePresenter bikePresenter = this.presenter;
        if (bikePresenter != null) {
            bikePresenter.unsubscribe();
        }
        this.presenter = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is made on every view creation and attached before getBike() is read. A
        // null bike skips bindBike.
        this.presenter = new BikePresenter();
        BikePresenter bikePresenter = this.presenter;
        if (bikePresenter != null) {
            bikePresenter.attachView(this);
        }
        BikePresenter bikePresenter2 = this.presenter;
        this.bike = bikePresenter2 != null ? bikePresenter2.getBike() : null;
        FragmentViewBikeProfileBinding fragmentViewBikeProfileBinding = this.binding;
        if (fragmentViewBikeProfileBinding != null) {
            // One fade-in animation of 300 ms is shared by the card, the icon container and the
            // title, so all three start together.
            Animation loadAnimation = AnimationUtils.loadAnimation(requireActivity(), R.anim.fade_in);
            AnimationUtils.loadAnimation(requireActivity(), R.anim.fade_in);
            loadAnimation.setDuration(300L);
            fragmentViewBikeProfileBinding.card.startAnimation(loadAnimation);
            fragmentViewBikeProfileBinding.iconContainer.startAnimation(loadAnimation);
            fragmentViewBikeProfileBinding.titleText.startAnimation(loadAnimation);
            Bike bike2 = this.bike;
            if (bike2 != null) {
                bindBike(bike2);
            }
            String str = this.imageUrl;
            // A null or empty URL leaves profileImage as the layout defines it; otherwise Glide
            // loads the URL with a circle crop.
            if (str != null && str.length() > 0) {
                Glide.with(this).load(str).apply(new RequestOptions().circleCrop()).into(fragmentViewBikeProfileBinding.profileImage);
            }
        }
    }

    @Override
    public void saveBike() {
        // A copy: the store's own bike changed in place would equal the presenter's, and selectBike
        // would then send no PATCH.
        Bike bike2 = this.bike != null ? new Gson().fromJson(new Gson().toJson(this.bike), Bike.class) : null;
        // With no bike from the presenter, nothing happens and no loader is shown.
        if (bike2 != null) {
            String str = this.imageUrl;
            // A null imageUrl keeps the image URL the copy already had.
            if (str != null) {
                bike2.setBikeImageUrl(str);
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            FragmentActivity requireActivity = requireActivity();
            FragmentManager supportFragmentManager = requireActivity.getSupportFragmentManager();
            String string = getString(R.string.loader_updating_bike);
            // Kept in the field so the Runnable in onBikeUpdated can dismiss it after the update.
            this.loader = appUtils.showLoader(supportFragmentManager, string);
            BikePresenter bikePresenter = this.presenter;
            if (bikePresenter != null) {
                bikePresenter.selectBike(bike2);
            }
        }
    }
}
