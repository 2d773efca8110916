/*
 * Screen for a bike's ride history, driven by RideListPresenter through the RideListView
 * callbacks. showRides treats each call as the complete list so far and rebuilds the adapter's
 * items from it, inserting a month header whenever the start month changes. The scroll listener
 * asks for another page once the last row is visible. It uses loadedRides, totalRecords and
 * loadingMore to avoid duplicate or needless requests, and every presenter callback resets
 * loadingMore. Taps open the ride details level, and onRefresh reloads from the first page through
 * the store.
 */
package com.privalio.ride.list2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.actions.CallbackAction;
import com.privalio.actions.ListAction;
import com.privalio.axa.R;
import com.privalio.base.BaseFragment;
import com.privalio.binding.RideListBinding;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.level.LevelUtil;
import com.privalio.ride.list.RideListAdapter;
import com.privalio.ridedashboard.model.DashboardItem;
import com.privalio.ridedashboard.model.DashboardType;
import com.privalio.ridedashboard.presenter.RideListPresenter;
import com.privalio.ridedashboard.view.RideClickListener;
import com.privalio.ridedashboard.view.RideListActions;
import com.privalio.ridedashboard.view.RideListView;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * The bike's ride history (GET v2/bike/{id}/ride, 50 per page, newest first), grouped under a
 * header per month; scrolling to the end loads the next page and a tap opens the ride's details.
 */
public final class RideListFragment extends BaseFragment<Object> implements RideListView, RideClickListener, RideListActions {
    /**
     * Lets callers write RideListFragment.Companion.newInstance(), which does the same as the
     * static newInstance.
     */
    public static final Companion Companion = new Companion();

    private RideListBinding binding;
    private final RideListPresenter presenter = new RideListPresenter();
    /**
     * Headers and rides in display order. The list is passed to the adapter in onViewCreated and
     * is only ever cleared and refilled, never replaced; each refill is followed by
     * notifyDataSetChanged.
     */
    private final ArrayList<DashboardItem> items = new ArrayList<>();
    private RideListAdapter adapter;
    /**
     * Number of rides in the last showRides call; there are more rows than this because of the
     * headers.
     */
    private int loadedRides;
    /**
     * Total reported with the last result; more pages exist while loadedRides is below it.
     */
    private int totalRecords;
    /**
     * Set when a page is requested and reset by showRides, showEmpty and onError, so the scroll
     * listener sends one request at a time.
     */
    private boolean loadingMore;

    public static final class Companion {
        private Companion() {
        }

        public final RideListFragment newInstance() {
            return new RideListFragment();
        }
    }

    public static RideListFragment newInstance() {
        return Companion.newInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RideListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter gets this fragment as click listener, and the loading indicator stays on
        // until the presenter's first answer.
        adapter = new RideListAdapter(items, this);
        binding.setViewModel(this);
        binding.setLoading(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.rideList.setLayoutManager(layoutManager);
        binding.rideList.setAdapter(adapter);
        binding.rideList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The next page is asked for once the last row shows and more rides exist.
                if (!loadingMore && loadedRides < totalRecords
                        && layoutManager.findLastVisibleItemPosition() >= items.size() - 1) {
                    // Example: with 50 of 120 rides loaded and 53 rows including three headers,
                    // reaching row 52 sends one loadMore. Further scroll events do nothing until a
                    // result resets loadingMore. Before the first result totalRecords is 0, so no
                    // page is requested.
                    loadingMore = true;
                    presenter.loadMore();
                }
            }
        });
        // Binding the presenter last means its callbacks find the adapter and binding ready.
        presenter.bindView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
    }

    @Override
    public void showRides(List<Ride> rides, int totalRecords) {
        this.loadingMore = false;
        this.loadedRides = rides.size();
        this.totalRecords = totalRecords;
        items.clear();
        // Month names follow the default locale; the header is the full month name followed by the
        // four-digit year.
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        String lastHeader = null;
        for (Ride ride : rides) {
            Date start = ride.getStartDate();
            // A ride without a start date gets no header and does not change lastHeader, so it
            // stays under the previous month's header. Months are grouped only while they are
            // consecutive: months A, A, B, A give three headers.
            String header = start != null ? monthFormat.format(start) : null;
            if (header != null && !header.equals(lastHeader)) {
                items.add(DashboardItem.Companion.ofHeader(header));
                lastHeader = header;
            }
            items.add(DashboardItem.Companion.ofRide(ride));
        }
        // These checks cover callbacks that arrive before the view is set up.
        if (binding != null) {
            binding.setLoading(false);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showEmpty() {
        loadingMore = false;
        items.clear();
        if (binding != null) {
            binding.setLoading(false);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Throwable error) {
        // The rows on screen stay as they are and only the loading state ends, so scrolling to the
        // end can request the page again.
        loadingMore = false;
        Timber.e(error);
        if (binding != null) {
            binding.setLoading(false);
        }
    }

    @Override
    public void onItemClick(int rideId) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Opens the details with DashboardType.RideList in the level container.
            LevelUtil.Companion.navigateToLevel(activity,
                    RideDetailsFragment.FACTORY.newInstance(rideId, DashboardType.RideList),
                    "com.privalio.component.ride.fragment.RideDetailsFragment", null, R.id.level_container);
        }
    }

    @Override
    public void onReset() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Reloads the rides of the selected bike from the first page.
     */
    @Override
    public void onRefresh() {
        // The bike is read from the store's bike state. Without a bike nothing happens and the
        // loading indicator is left untouched.
        Bike bike = ((AppState) AppStore.getAppStore().getState()).getBikeState().getBike();
        if (bike != null) {
            if (binding != null) {
                binding.setLoading(true);
            }
            // The refresh goes through the store as a CallbackAction with ListAction.BIKE_REFRESH,
            // and the loading indicator stays on until a new result turns it off.
            AppStore.getAppStore().dispatch(new CallbackAction(bike.getId(), ListAction.BIKE_REFRESH));
        }
    }
}
