/*
 * Activity-center screen that shows notifications in two lists: featured items and the rest. Each
 * list has its own ActivityCenterAdapter and RecyclerView, both inside one NestedScrollView.
 * onCreate builds the presenter and both adapters, and onViewCreated wires the views and attaches
 * the presenter. The presenter then pushes pages to showActivities, which splits them by
 * isFeatured and appends items not already listed. addNewActivities puts items at the top. Opening
 * an item removes it locally after a reachability check and asks the presenter to delete it.
 * Selecting or removing an item opens a level and clears the loading flag 450 ms later through a
 * shared Handler. onDestroy empties that Handler and detaches the presenter.
 */
package com.privalio.activitycenter.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.activitycenter.adapter.ActivityCenterAdapter;
import com.privalio.activity.model.ActivityModel;
import com.privalio.feed.presenter.ActivityListPresenter;
import com.privalio.feed.view.ActivityListener;
import com.privalio.feed.view.ActivityView;
import com.privalio.api.config.KitConfig;
import com.privalio.axa.R;
import com.privalio.base.BaseFragment;
import com.privalio.base.ServerConfig;
import com.privalio.binding.FragmentActivityCenterBinding;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.CTActivityModel;
import com.privalio.customviews.WrapContentLinearLayoutManager;
import com.privalio.features.FeatureManager;
import com.privalio.level.LevelUtil;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.util.AppUtils;
import com.privalio.util.permission.ServerReachabilityTask;
import com.privalio.webview.ui.WebViewFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the presenter's view (ActivityView) and as the listener handed to both adapters' rows
 * (ActivityListener).
 */
public final class ActivityCenterFragment extends BaseFragment<Object> implements ActivityView, ActivityListener {
    public static final Companion Companion = new Companion();
    private FragmentActivityCenterBinding binding;
    private ActivityListPresenter presenter;
    private ActivityCenterAdapter featuredAdapter;
    private ActivityCenterAdapter nonFeaturedAdapter;
    /**
     * Handler() binds to the looper of the thread that constructs the fragment. Every delayed
     * callback here is posted to it, so onDestroy can drop all of them with one call.
     */
    private Handler handler;

    public ActivityCenterFragment() {
        this.handler = new Handler();
    }

    /**
     * Static accessors that let helper classes in this package, such as ScrollBottomListener, read
     * the fragment's current binding, adapters and presenter at the moment of use.
     */
    public static final FragmentActivityCenterBinding getBinding(ActivityCenterFragment fragment) {
        return fragment.binding;
    }

    public static final ActivityCenterAdapter getFeaturedAdapter(ActivityCenterFragment fragment) {
        return fragment.featuredAdapter;
    }

    public static final ActivityCenterAdapter getNonFeaturedAdapter(ActivityCenterFragment fragment) {
        return fragment.nonFeaturedAdapter;
    }

    public static final ActivityListPresenter getPresenter(ActivityCenterFragment fragment) {
        return fragment.presenter;
    }

    /**
     * Does nothing once the binding is gone. Otherwise it shows loading, opens a
     * NotificationFragment level for the identifier and action id, and clears loading 450 ms later
     * on the binding captured here.
     */
    @Override
    public void onItemSelected(String identifier, int actionId) {
        FragmentActivityCenterBinding activityCenterBinding = binding;
        if (activityCenterBinding != null) {
            activityCenterBinding.setLoading(true);
            LevelUtil.Companion levelUtil = LevelUtil.Companion;
            FragmentActivity requireActivity = requireActivity();
            levelUtil.navigateToLevel(
                    requireActivity,
                    NotificationFragment.FACTORY.newInstance(identifier, actionId),
                    "com.privalio.ActivityCenterWebViewFragment",
                    null,
                    R.id.level_container);
            this.handler.postDelayed(new HideLoadingRunnable(activityCenterBinding), 450L);
        }
    }

    /**
     * Opens a WebViewFragment built from the action string under the same level tag as
     * onItemSelected, then clears loading 450 ms later. Nothing happens when the binding is null.
     */
    @Override
    public void onItemRemoved(String action) {
        FragmentActivityCenterBinding activityCenterBinding = binding;
        if (activityCenterBinding != null) {
            activityCenterBinding.setLoading(true);
            LevelUtil.Companion levelUtil = LevelUtil.Companion;
            FragmentActivity requireActivity = requireActivity();
            WebViewFragment newInstance = WebViewFragment.Companion.newInstance(action, null, null);
            levelUtil.navigateToLevel(
                    requireActivity,
                    newInstance,
                    "com.privalio.ActivityCenterWebViewFragment",
                    null,
                    R.id.level_container);
            this.handler.postDelayed(new HideLoadingAfterActionRunnable(activityCenterBinding), 450L);
        }
    }

    /**
     * An absent stored date reads as 0, so any item with a positive creation time counts as new
     * the first time. The comparison is strict, so an item created exactly at the stored time is
     * not new. Order matters: with a stored 1000 and items created 1500 then 1200, the first is
     * new and stores 1500, and the second is then not new. In the reverse order both are new.
     */
    private ActivityModel toActivityItem(CTActivityModel activity) {
        boolean new_i;
        // Items newer than the last stored date are marked as new and move that date forward
        SharedPreferences shared_preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        long last_activity_time = shared_preferences
                .getLong("activity_center_newest_date", 0L);
        if (last_activity_time < activity.getCreationDate().getTime()) {
            new_i = true;
        } else {
            new_i = false;
        }
        if (new_i) {
            PreferenceManager.getDefaultSharedPreferences(getContext())
                    .edit()
                    .putLong("activity_center_newest_date", activity.getCreationDate().getTime())
                    .apply();
        }
        // The third argument carries the new flag computed above.
        return new ActivityModel(false, activity, new_i);
    }

    /**
     * Featured items are always built with the new flag false and never move the stored date. An
     * empty batch hides the title and leaves the existing list alone. Each item is checked with
     * contains, which relies on ActivityModel equality, against the adapter's current list only,
     * not against items collected earlier in the same batch.
     */
    private void addFeaturedActivities(List<CTActivityModel> activities) {
        if (!activities.isEmpty()) {
            FragmentActivityCenterBinding activityCenterBinding = this.binding;
            if (activityCenterBinding != null) {
                TextView textView5 = activityCenterBinding.titleText;
                if (textView5 != null) {
                    textView5.setVisibility(View.VISIBLE);
                }
            }
            // Items are collected first and then appended with one addAll and a single full
            // notifyDataSetChanged, instead of one notify per item.
            ArrayList activityCenters = new ArrayList();
            for (CTActivityModel activity : activities) {
                ActivityModel item = new ActivityModel(false, activity, false);
                ActivityCenterAdapter activityCenterAdapter = this.featuredAdapter;
                if (activityCenterAdapter != null) {
                    ArrayList<ActivityModel> mActivityCenters = activityCenterAdapter.getActivityCenters();
                    if (mActivityCenters != null && !mActivityCenters.contains(item)) {
                        activityCenters.add(item);
                    }
                }
            }
            ActivityCenterAdapter activityCenterAdapter2 = this.featuredAdapter;
            if (activityCenterAdapter2 != null) {
                ArrayList<ActivityModel> activityCenters2 = activityCenterAdapter2.getActivityCenters();
                if (activityCenters2 != null) {
                    activityCenters2.addAll(activityCenters);
                }
            }
            ActivityCenterAdapter activityCenterAdapter3 = this.featuredAdapter;
            if (activityCenterAdapter3 != null) {
                activityCenterAdapter3.notifyDataSetChanged();
            }
            return;
        }
        FragmentActivityCenterBinding activityCenterBinding3 = this.binding;
        if (activityCenterBinding3 != null) {
            TextView textView = activityCenterBinding3.titleText;
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * An empty batch shows the header container, whatever the list already holds, and returns
     * without touching the adapter. A non-empty batch hides that container and appends the items
     * that are not already present. Nothing happens when the binding is null.
     */
    private void addNonFeaturedActivities(List<CTActivityModel> activities) {
        FragmentActivityCenterBinding activityCenterBinding = this.binding;
        if (activityCenterBinding != null) {
            if (activities.isEmpty()) {
                ViewGroup root = activityCenterBinding.header.container;
                root.setVisibility(View.VISIBLE);
                return;
            }
            ArrayList activityCenters = new ArrayList();
            TextView textView = activityCenterBinding.emptyText;
            textView.setVisibility(View.VISIBLE);
            Iterator it = activities.iterator();
            while (it.hasNext()) {
                CTActivityModel activity = (CTActivityModel) it.next();
                ViewGroup root = activityCenterBinding.header.container;
                root.setVisibility(View.GONE);
                // toActivityItem runs before the duplicate check, so an item that is already
                // listed can still move the stored newest date forward.
                ActivityModel item = toActivityItem(activity);
                ActivityCenterAdapter activityCenterAdapter = this.nonFeaturedAdapter;
                if (activityCenterAdapter != null) {
                    ArrayList<ActivityModel> mActivityCenters = activityCenterAdapter.getActivityCenters();
                    if (mActivityCenters != null && !mActivityCenters.contains(item)) {
                        activityCenters.add(item);
                    }
                }
            }
            ActivityCenterAdapter activityCenterAdapter2 = this.nonFeaturedAdapter;
            if (activityCenterAdapter2 != null) {
                ArrayList<ActivityModel> activityCenters2 = activityCenterAdapter2.getActivityCenters();
                if (activityCenters2 != null) {
                    activityCenters2.addAll(activityCenters);
                }
            }
            ActivityCenterAdapter activityCenterAdapter3 = this.nonFeaturedAdapter;
            if (activityCenterAdapter3 != null) {
                activityCenterAdapter3.notifyDataSetChanged();
            }
        }
    }

    /**
     * Both loops keep the incoming order within each group. Featured items are added before the
     * rest, and loading is cleared only after both lists are updated. The whole batch is dropped
     * when the view binding is gone.
     */
    @Override
    public void showActivities(List<CTActivityModel> activityCenters, int page) {
        FragmentActivityCenterBinding activityCenterBinding = this.binding;
        if (activityCenterBinding != null) {
            ArrayList<CTActivityModel> featured = new ArrayList<>();
            for (CTActivityModel activity : activityCenters) {
                if (activity.isFeatured()) {
                    featured.add(activity);
                }
            }
            ArrayList<CTActivityModel> nonFeatured = new ArrayList<>();
            for (CTActivityModel activity : activityCenters) {
                if (!activity.isFeatured()) {
                    nonFeatured.add(activity);
                }
            }
            addFeaturedActivities(featured);
            addNonFeaturedActivities(nonFeatured);
            activityCenterBinding.setLoading(false);
        }
    }

    /**
     * The reachability result arrives through the callback, and the list changes only if the
     * server is reachable. The position must index the adapter chosen by the notification's
     * isFeatured flag, since removal uses it directly. The local removal happens before the
     * presenter deletes the notification by its id.
     */
    @Override
    public void onActivityOpened(CTActivityModel notification, int position) {
        new ServerReachabilityTask(new ServerReachabilityTask.ResultConsumer() {
            @Override
            public void onResult(Boolean reachable) {
                // Boolean.TRUE.equals treats a null result the same as false, so both paths show
                // the no-internet floater and change nothing.
                if (!Boolean.TRUE.equals(reachable)) {
                    FragmentActivity activity = ActivityCenterFragment.this.getActivity();
                    if (activity != null) {
                        AppUtils.INSTANCE.openNoInternetFloatr(activity);
                    }
                    return;
                }
                FragmentActivityCenterBinding activityCenterBinding = binding;
                if (activityCenterBinding != null) {
                    activityCenterBinding.setLoading(true);
                    ActivityCenterAdapter activityCenterAdapter;
                    if (notification.isFeatured()) {
                        activityCenterAdapter = featuredAdapter;
                        if (activityCenterAdapter != null) {
                            activityCenterAdapter.removeActivityCenter(position);
                        }
                    } else {
                        activityCenterAdapter = nonFeaturedAdapter;
                        if (activityCenterAdapter != null) {
                            activityCenterAdapter.removeActivityCenter(position);
                        }
                    }
                    ActivityListPresenter presenter = ActivityCenterFragment.this.presenter;
                    if (presenter != null) {
                        presenter.deleteNotification(notification.getId());
                    }
                    ActivityCenterAdapter featured = featuredAdapter;
                    ActivityCenterAdapter nonFeatured;
                    ArrayList<ActivityModel> mActivityCenters;
                    ArrayList<ActivityModel> mActivityCenters2;
                    ViewGroup root;
                    int i;
                    // The header shows only when both adapters exist and both lists are empty. For
                    // example, an empty featured list with one non-featured item left gives GONE,
                    // and so does a missing adapter.
                    if (featured != null && (mActivityCenters = featured.getActivityCenters()) != null
                            && mActivityCenters.isEmpty() && (nonFeatured = nonFeaturedAdapter) != null
                            && (mActivityCenters2 = nonFeatured.getActivityCenters()) != null
                            && mActivityCenters2.isEmpty()) {
                        root = activityCenterBinding.header.container;
                        i = View.VISIBLE;
                    } else {
                        root = activityCenterBinding.header.container;
                        i = View.GONE;
                    }
                    root.setVisibility(i);
                }
            }
        });
    }

    /**
     * Each item is inserted at position 0, so a batch [A, B] ends with B above A. There is no
     * duplicate check here, and unlike the featured page path, featured items go through
     * toActivityItem, so they can be marked new and move the stored date.
     */
    public final void addNewActivities(List<CTActivityModel> newActivities) {
        ActivityCenterAdapter activityCenterAdapter;
        for (CTActivityModel activity : newActivities) {
            ActivityModel item = toActivityItem(activity);
            if (activity.isFeatured()) {
                activityCenterAdapter = this.featuredAdapter;
                if (activityCenterAdapter != null) {
                    ArrayList<ActivityModel> mActivityCenters = activityCenterAdapter.getActivityCenters();
                    if (mActivityCenters != null) {
                        mActivityCenters.add(0, item);
                    }
                }
                activityCenterAdapter = this.featuredAdapter;
                if (activityCenterAdapter != null) {
                    activityCenterAdapter.notifyItemInserted(0);
                }
                // Featured insertions are notified at once, and the loop then skips the
                // non-featured branch.
                continue;
            }
            activityCenterAdapter = this.nonFeaturedAdapter;
            if (activityCenterAdapter != null) {
                ArrayList<ActivityModel> mActivityCenters2 = activityCenterAdapter.getActivityCenters();
                if (mActivityCenters2 != null) {
                    mActivityCenters2.add(0, item);
                }
            }
            // The list already holds the item, but its insertion is announced 200 ms later, one
            // posted notify per non-featured item. These posts are removed with everything else in
            // onDestroy.
            this.handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ActivityCenterAdapter activityCenterAdapter = nonFeaturedAdapter;
                    if (activityCenterAdapter != null) {
                        activityCenterAdapter.notifyItemInserted(0);
                    }
                }
            }, 200L);
        }
    }

    /**
     * The presenter and adapters are created here rather than with the view, so both lists keep
     * their items when the view is rebuilt and onViewCreated reattaches the same adapters.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter = new ActivityListPresenter();
        Context requireContext = requireContext();
        this.featuredAdapter = new ActivityCenterAdapter(this, requireContext);
        Context requireContext2 = requireContext();
        this.nonFeaturedAdapter = new ActivityCenterAdapter(this, requireContext2);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup viewGroup,
            Bundle savedInstanceState) {
        this.binding = FragmentActivityCenterBinding.inflate(inflater, viewGroup, false);
        FragmentActivityCenterBinding activityCenterBinding = this.binding;
        // Returns the inflated root so onViewCreated receives it and can wire the recyclers.
        return activityCenterBinding != null ? activityCenterBinding.getRoot() : null;
    }

    /**
     * Detaching stops presenter callbacks, and clearing the Handler drops pending hide-loading and
     * insert notifications so none run after destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityListPresenter activityListPresenter = this.presenter;
        if (activityListPresenter != null) {
            activityListPresenter.detach();
        }
        this.handler.removeCallbacksAndMessages(null);
    }

    /**
     * Only the loading flag is reset; the lists keep whatever they already show.
     */
    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        FragmentActivityCenterBinding activityCenterBinding = this.binding;
        if (activityCenterBinding != null) {
            activityCenterBinding.setLoading(false);
        }
    }

    /**
     * Loading stays on until the first showActivities or onError. Both recyclers have nested
     * scrolling off so the outer NestedScrollView does the scrolling that ScrollBottomListener
     * watches. The presenter is attached last, so any data it delivers finds both adapters already
     * set on their recyclers.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeView();
        FragmentActivityCenterBinding activityCenterBinding = this.binding;
        if (activityCenterBinding != null) {
            activityCenterBinding.setViewModel(this);
            activityCenterBinding.setLoading(true);
            RecyclerView recycler_view = activityCenterBinding.itemRecyclerView;
            Context context = recycler_view.getContext();
            recycler_view.setLayoutManager(new WrapContentLinearLayoutManager(context));
            // itemRecyclerView holds the non-featured list, and recyclerView below holds the
            // featured list.
            recycler_view.setAdapter(this.nonFeaturedAdapter);
            recycler_view.setNestedScrollingEnabled(false);
            activityCenterBinding.scrollView.setOnScrollChangeListener(new ScrollBottomListener(activityCenterBinding, this));
            RecyclerView recycler_view2 = activityCenterBinding.recyclerView;
            recycler_view2.setHasFixedSize(true);
            recycler_view2.setNestedScrollingEnabled(false);
            Context context2 = recycler_view2.getContext();
            recycler_view2.setLayoutManager(new WrapContentLinearLayoutManager(context2));
            recycler_view2.setAdapter(this.featuredAdapter);
        }
        ActivityListPresenter activityListPresenter = this.presenter;
        if (activityListPresenter != null) {
            activityListPresenter.attachAndSubscribe(this);
        }
    }

    /**
     * A bike id of 0 means the currently selected bike from the app store, or stays 0 when none is
     * selected. The webshop URL is null when the feature manager or its configuration is missing.
     * The page URL fills the format resource with the webshop URL, the device language, the bike
     * id and the OAuth client id, in that order, and is opened in a WebViewFragment level.
     */
    @Override
    public void onPageChanged(int bikeId) {
        if (bikeId == 0) {
            Bike bike = ((AppState) AppStore.getAppStore().getState()).getBikeState().getSelected();
            if (bike != null) {
                bikeId = bike.getId();
            } else {
                bikeId = 0;
            }
        }
        String format = getString(R.string.webshop_url_format);
        FeatureManager featureFlags =
                FeatureManager.companion.getInstance();
        ServerConfig configuration;
        String url;
        if (featureFlags != null && (configuration = featureFlags.getConfiguration()) != null) {
            url = configuration.getWebshopUrl();
        } else {
            url = null;
        }
        Locale default_locale = Locale.getDefault();
        String language = default_locale.getLanguage();
        String environment = KitConfig.companion.getInstance().getOauthConfig().getCredentials().getClientId();
        String urlString = String.format(format, url, language, bikeId, environment);
        LevelUtil.Companion levelUtil = LevelUtil.Companion;
        FragmentActivity requireActivity = requireActivity();
        WebViewFragment newInstance = WebViewFragment.Companion.newInstance(urlString, null, null);
        levelUtil.navigateToLevel(
                requireActivity,
                newInstance,
                "com.privalio.CustomWebViewFragment",
                null,
                R.id.level_container);
    }

    /**
     * Factory holder; the private constructor leaves the static Companion field as its only
     * instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public final ActivityCenterFragment newInstance() {
            return new ActivityCenterFragment();
        }
    }
}
