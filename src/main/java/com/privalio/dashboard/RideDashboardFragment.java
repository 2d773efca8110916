/*
 * Shows the ride card, which holds a list of rides or a placeholder summary when there are none.
 * It passes ride events to listeners held in static fields that every instance shares. The
 * presenter and adapter are created in onViewCreated. The presenter is attached in onStart and
 * detached in onStop and again in onDestroy. It reports through showRides, showEmpty, showBike,
 * showRecentRides, onError and the refreshing callbacks. showRides reports the first sorted ride
 * with error mask 4 once through rideCallback, storing its id in default shared preferences.
 * showRecentRides sends rides that started on or after a stored sync date to fitness sync.
 */
package com.privalio.dashboard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.axa.R;
import com.privalio.base.BaseFragment;
import com.privalio.binding.FragmentRidesCardBinding;
import com.privalio.list.adapter.RideListAdapter;
import com.privalio.bike.presenter2.RidePresenter;
import com.privalio.bike.view.BooleanCallback;
import com.privalio.bike.view.IntCallback;
import com.privalio.bike.view.RideView;
import com.privalio.ride.list2.RideDetailsFragment;
import com.privalio.ride.list2.RideListFragment;
import com.privalio.ridedashboard.model.DashboardType;
import com.privalio.ridedashboard.view.RideClickListener;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.bike.service.RideRepository;
import com.privalio.fitness.GoogleFitSync;
import com.privalio.level.LevelUtil;
import com.privalio.util.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import kotlin.collections.CollectionsKt;

public final class RideDashboardFragment extends BaseFragment<Object> implements RideView, RideClickListener {
    public static final Companion Companion = new Companion();

    /**
     * The ride card as shown on the location dashboard.
     */
    public static final RideDashboardFragment newInstance() {
        return Companion.newInstance(true);
    }

    /**
     * Static form of Companion.newInstance, for Kotlin callers (the Ride tab's card has
     * fromLocation false).
     */
    public static final RideDashboardFragment newInstance(boolean fromLocation) {
        return Companion.newInstance(fromLocation);
    }
    private RidePresenter presenter;
    private FragmentRidesCardBinding binding;
    private RideListAdapter adapter;
    /**
     * Shared with the adapter, which is created over this same object; change it only in place.
     */
    private ArrayList<Ride> rides = new ArrayList<>();
    /**
     * Read from the from_location argument in onViewCreated; false swaps in a different
     * description on the empty card.
     */
    private boolean fromLocation = true;
    /**
     * Static, so all instances share it and it stays set after a fragment is destroyed; each
     * setter replaces the previous value, and passing null clears it.
     */
    private static BooleanCallback rideListener;
    /**
     * Receives the id of a ride reported by showRides; static like rideListener.
     */
    private static IntCallback rideCallback;

    public static final void setRideCallback(IntCallback callback) {
        rideCallback = callback;
    }

    public static final void setRideListener(BooleanCallback listener) {
        rideListener = listener;
    }

    public static final class Companion {
        private Companion() {
        }

        public final void setRideCallback(IntCallback callback) {
            RideDashboardFragment.setRideCallback(callback);
        }

        public final void setRideListener(BooleanCallback listener) {
            RideDashboardFragment.setRideListener(listener);
        }

        public final RideDashboardFragment newInstance(boolean fromLocation) {
            RideDashboardFragment fragment = new RideDashboardFragment();
            Bundle bundle = new Bundle();
            // newInstance always stores from_location, so onViewCreated reads the value passed
            // here rather than getBoolean's false default.
            bundle.putBoolean("from_location", fromLocation);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void showEmpty() {
        FragmentRidesCardBinding it = this.binding;
        if (it != null) {
            it.setEmpty(true);
            // A throwaway ride stamped with the current time, used only to build the placeholder
            // date, name and icon on the empty card.
            Ride ride = new Ride();
            TextView distanceTxtView = it.summary.valueText;
            distanceTxtView.setText(getString(R.string.dummy_ride_distance));
            Calendar calendar = Calendar.getInstance();
            ride.setStartDate(calendar.getTime());
            Date startDate = ride.getStartDate();
            if (startDate != null) {
                TextView dateTxtView = it.summary.subtitleText;
                AppUtils appUtils = AppUtils.instance;
                Context context = requireContext();
                dateTxtView.setText(appUtils.formatDate(context, R.string.date_pattern, startDate));
            }
            // The name from RideRepository is a key: it is translated for the title and also
            // chooses the ride type icon.
            String rideName = new RideRepository().rideName(ride);
            AppUtils appUtils = AppUtils.instance;
            TextView rideNameTxtView = it.summary.titleText;
            Context context = rideNameTxtView.getContext();
            ride.setName(appUtils.translateKey(rideName, context));
            TextView rideNameTxtView2 = it.summary.titleText;
            TextView rideNameTxtView3 = it.summary.titleText;
            Context context2 = rideNameTxtView3.getContext();
            rideNameTxtView2.setText(appUtils.translateKey(rideName, context2));
            AppCompatImageView rideImgView = it.summary.iconImage;
            appUtils.setRideTypeIcon(rideName, rideImgView);
        }
        setLoading(false);
    }

    @Override
    public void onError(Throwable t) {
        setLoading(false);
        t.printStackTrace();
    }

    public RideDashboardFragment() {
        super();
    }

    /**
     * Keeps the binding's loading flag and the shimmer animation in step; without a binding
     * nothing changes.
     */
    public void setLoading(boolean loading) {
        FragmentRidesCardBinding ridesCardBaseBinding = this.binding;
        if (ridesCardBaseBinding != null) {
            ridesCardBaseBinding.setLoading(loading);
        }
        if (loading) {
            FragmentRidesCardBinding it = this.binding;
            if (it != null && it.shimmerLayout != null) {
                it.shimmerLayout.startShimmer();
            }
        } else {
            FragmentRidesCardBinding it = this.binding;
            if (it != null && it.shimmerLayout != null) {
                it.shimmerLayout.stopShimmer();
            }
        }
    }

    @Override
    public void showRides(List<Ride> rides) {
        FragmentRidesCardBinding ridesCardBaseBinding = this.binding;
        if (ridesCardBaseBinding != null) {
            ridesCardBaseBinding.setEmpty(false);
        }
        this.rides.clear();
        this.rides.addAll(rides);
        // Sorted by Ride's own ordering before the adapter redraws; the first element after
        // sorting is the one checked below.
        CollectionsKt.sort(this.rides);
        RecyclerView.Adapter<?> rideListAdapter = this.adapter;
        if (rideListAdapter != null) {
            rideListAdapter.notifyDataSetChanged();
        }
        setLoading(false);
        Ride ride = CollectionsKt.firstOrNull(this.rides);
        if (ride != null) {
            // Report a ride with error mask 4 only once, remembered by its id
            if (PreferenceManager.getDefaultSharedPreferences(requireContext()).getInt("ride_timeout", 0) == ride.getId()) {
                // The stored id matches, so this ride was already reported. For example, with 17
                // stored and a first ride of 17 it returns; with a first ride of 18 and mask 4 it
                // stores 18 and calls rideCallback with 18.
                return;
            }
            Integer errorMask = ride.getErrorMask();
            if (errorMask != null && errorMask.intValue() == 4) {
                // The id is written before the callback runs, and apply updates the in-memory
                // preferences at once, so a nested showRides sees it.
                PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putInt("ride_timeout", ride.getId()).apply();
                IntCallback callback = RideDashboardFragment.rideCallback;
                if (callback != null) {
                    callback.onCountChanged(ride.getId());
                }
            }
        }
    }

    @Override
    public void showRecentRides(List<Ride> rides) {
        GoogleFitSync.Companion companion = GoogleFitSync.Companion;
        Context requireContext = this.requireContext();
        GoogleFitSync googleFitSync = companion.getInstance(requireContext);
        // The stored sync date in epoch milliseconds, or a fixed default start when none is
        // stored; this method only reads it.
        long timeInMillis = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getLong("google_fit_sync_date", new DateTime(2021, 4, 1, 0, 0, 0, 0).getMillis());
        // Only rides started on or after the last sync date are synced
        ArrayList<Ride> arrayList = new ArrayList<>();
        for (Ride element : rides) {
            Date date = element.getStartDate();
            // A ride without a start date counts as time 0 and passes only if the threshold is 0
            // or less; a ride starting exactly at the threshold is synced.
            long time = date != null ? date.getTime() : 0L;
            if (time >= timeInMillis) {
                arrayList.add(element);
            }
        }
        for (Ride ride : arrayList) {
            // When no sync instance is available, every ride is skipped without failing.
            if (googleFitSync != null) {
                googleFitSync.syncRide(ride);
            }
        }
    }

    @Override
    public void showBike(Bike bike) {
        FragmentRidesCardBinding ridesCardBaseBinding = this.binding;
        if (ridesCardBaseBinding != null) {
            // The error state is on only when the ride-in-progress flag is Boolean TRUE; a null
            // bike or a null flag turns it off.
            ridesCardBaseBinding.setError(Boolean.TRUE.equals(bike != null ? bike.getRideInProgress() : null));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSharedElementEnterTransition(TransitionInflater.from(this.getContext()).inflateTransition(android.R.transition.slide_top));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentRidesCardBinding.inflate(inflater, container, false);
        FragmentRidesCardBinding ridesCardBaseBinding = this.binding;
        if (ridesCardBaseBinding != null) {
            return ridesCardBaseBinding.getRoot();
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setLoading(false);
        // Detaches a second time after onStop's detach; a later view gets a new presenter from
        // onViewCreated.
        RidePresenter ridePresenter = this.presenter;
        if (ridePresenter != null) {
            ridePresenter.detach();
        }
    }

    @Override
    public void onItemClick(int rideId) {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                // If the activity holds a fragment tagged as the bike dashboard, details open in
                // bike-dashboard mode; otherwise they open in ride-dashboard mode.
                DashboardType dashboardType = fragmentManager.findFragmentByTag("com.privalio.BikeDashboardFragment") == null
                        ? DashboardType.RideDashBoard : DashboardType.BikeDashBoard;
                LevelUtil.Companion companion = LevelUtil.Companion;
                FragmentActivity requireActivity = this.requireActivity();
                RideDetailsFragment.Factory factory = RideDetailsFragment.FACTORY;
                companion.navigateToLevel(requireActivity, factory.newInstance(rideId, dashboardType), "com.privalio.component.ride.fragment.RideDetailsFragment", null, R.id.level_container);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        RidePresenter ridePresenter = this.presenter;
        if (ridePresenter != null) {
            // onViewCreated runs earlier and creates the presenter, so it is non-null here; with
            // the detach in onStop, results arrive only while the fragment is started.
            ridePresenter.attachView(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        setLoading(false);
        RidePresenter ridePresenter = this.presenter;
        if (ridePresenter != null) {
            ridePresenter.detach();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = this.requireContext();
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, 1);
        Drawable drawable = ContextCompat.getDrawable(this.requireContext(), R.drawable.dashboard_divider);
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable);
        }
        // A new presenter and adapter are made on each view creation; the previous presenter was
        // already detached in onStop, which runs before the view is destroyed.
        this.presenter = new RidePresenter();
        this.adapter = new RideListAdapter(this.rides, this);
        FragmentRidesCardBinding ridesCardBaseBinding = this.binding;
        if (ridesCardBaseBinding != null) {
            ridesCardBaseBinding.setRideView(this);
        }
        FragmentRidesCardBinding it = this.binding;
        if (it != null) {
            Bundle arguments = this.getArguments();
            // With no arguments at all, the card counts as opened from the location dashboard.
            this.fromLocation = arguments != null ? arguments.getBoolean("from_location") : true;
            if (!this.fromLocation) {
                TextView textView = it.summary.statusText;
                textView.setText(getString(R.string.empty_ride_card_description_paag));
            }
            it.setEmpty(false);
            this.setLoading(true);
            RecyclerView recyclerView = it.recyclerView;
            recyclerView.setHasFixedSize(true);
            Context context1 = recyclerView.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(context1));
            recyclerView.addItemDecoration(dividerItemDecoration);
            recyclerView.setAdapter(this.adapter);
        }
    }

    @Override
    public void showRefreshing() {
        // Passes the refreshing state to the shared static listener, if one is set.
        BooleanCallback listener = RideDashboardFragment.rideListener;
        if (listener != null) {
            listener.onLoadingChanged(true);
        }
    }

    @Override
    public void hideRefreshing() {
        // Opens the full ride list level; no loading state changes here.
        LevelUtil.Companion companion = LevelUtil.Companion;
        FragmentActivity requireActivity = this.requireActivity();
        companion.navigateToLevel(requireActivity, RideListFragment.Companion.newInstance(), "com.privalio.RideListFragment", null, R.id.level_container);
    }
}
