/*
 * Hosts the main dashboard: a bottom navigation bar whose tabs swap fragments into one container,
 * driven by a BikeStatePresenter that reports bike type, loading state and activity-center items.
 * No tab is picked until the presenter first calls onBikeFeaturesSaved, which chooses the menu,
 * acts on any deep-link or shortcut extra and selects a starting tab. Tabs are chosen through
 * selectNavigationItem, which clicks the tab view so that onNavigationItemSelected and then
 * showFragment run. showFragment waits for a server reachability result before replacing the
 * fragment and restarting the periodic bike refresh. Multi-step jumps are chained as delayed posts
 * on one Handler, which onDestroy clears.
 */
package com.privalio.activity

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.privalio.activity.bike.BikeStatePresenter
import com.privalio.activity.contract.BikeSetupListener
import com.privalio.activity.navigation.Navigator
import com.privalio.axa.R
import com.privalio.base.BackPressHandler
import com.privalio.base.BaseActivity
import com.privalio.base.VisibilityListener
import com.privalio.binding.MainActivityBinding
import com.privalio.activitycenter.fragment.ActivityCenterFragment
import com.privalio.batterystats.SubscriptionFragment
import com.privalio.component.bike.fragment.DigitalLockFragment
import com.privalio.batterystats.PoliceCaseFragment
import com.privalio.bike.dashboard.BikeDashboardFragment
import com.privalio.geofence.edit.GeofenceDetailsFragment
import com.privalio.health.dashboard.HealthDashboardFragment
import com.privalio.invite.friends.InviteLinkFragment
import com.privalio.dashboard.DashboardFragment
import com.privalio.component.location.dashboard.LocationDashboardHelper
import com.privalio.bike.view.BooleanCallback
import com.privalio.dashboard.RideDashboardFragment
import com.privalio.component.phoneasgps.fragment.StartRideFragment
import com.privalio.ride.viewmodel.WindowFocusListener
import com.privalio.ride.list2.RideListFragment
import com.privalio.settings.fragment.SettingsFragment
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.ctkit.sdk.data.BikeFeatures
import com.privalio.ctkit.sdk.data.BikeType
import com.privalio.ctkit.sdk.data.CTActivityModel
import com.privalio.features.FeatureManager
import com.privalio.level.LevelUtil
import com.privalio.ble2.BleConnectionManager
import com.privalio.review.ReviewPrompter
import com.privalio.store.AppStore
import com.privalio.actions.FriendsLoadAction
import com.privalio.util.AppUtils
import com.privalio.util.FragmentUtils
import com.privalio.util.Throttler
import com.privalio.util.analytics.Analytics
import com.privalio.util.analytics.AnalyticsEvent
import com.privalio.util.connection.ConnectionTracker
import com.privalio.util.permission.ServerReachabilityTask
import com.privalio.util.views.FragmentNavigator
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.Timer
import java.util.TimerTask

/**
 * Takes presenter callbacks through BikeSetupListener, tab taps through the navigation listener
 * and header show and hide events through VisibilityListener.
 */
class DashboardActivity : BaseActivity(), BikeSetupListener, BottomNavigationView.OnNavigationItemSelectedListener, VisibilityListener,
        BooleanCallback {

    companion object {
        var pendingDate: Long? = null
    }

    private var binding: MainActivityBinding? = null
    private var presenter: BikeStatePresenter? = null
    /**
     * Set from the presenter in onBikeFeaturesSaved; it decides which tab hosts the ride list, and
     * whether geofences and the location dashboard can be opened directly or lead to the
     * subscription screen.
     */
    private var locationMode = false
    /**
     * Taken from Bike.stolen on every features callback; while true, any tab that checks stolen
     * state opens the police case screen.
     */
    private var bikeStolen = false
    private var refreshTimer: Timer? = null
    /**
     * Holds the SHORTCUT extra, read in onCreate only when SHORTCUT_ENABLED is true; when set, it
     * replaces the default tab choice in onBikeFeaturesSaved.
     */
    private var shortcut: String? = null
    /**
     * Set on the first navigateToTab call; once true, later calls return without navigating.
     */
    private var tabNavigating = false
    private var notificationReceiver: BroadcastReceiver? = null
    /**
     * Makes the setup block in onBikeFeaturesSaved run once, so the menu is inflated and the
     * listener attached a single time even though features can be saved repeatedly.
     */
    private var initialSetup = true
    /**
     * All delayed navigation steps are posted here so that onDestroy can drop pending ones with a
     * single removeCallbacksAndMessages call.
     */
    private var handler = Handler()

    private fun resetPresenter() {
        presenter?.loadBikeType()
    }

    /**
     * The receiver listens for the "notification_receiver" action and reloads activity-center
     * items newer than the stored newest date. A missing "notification_receiver_action" extra
     * counts as true, and a missing stored date counts as 0. It is unregistered in onDestroy.
     */
    private fun registerNotificationReceiver() {
        notificationReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == "notification_receiver") {
                    if (intent.getBooleanExtra("notification_receiver_action", true)) {
                        val lastCheckedDate = PreferenceManager.getDefaultSharedPreferences(context).getLong("activity_center_newest_date", 0)
                        presenter?.loadActivities(lastCheckedDate)
                    }
                }
            }
        }
        val filter = IntentFilter()
        filter.addAction("notification_receiver")
        registerReceiver(notificationReceiver, filter)
    }

    private fun openActivityTab() {
        // The progress bar covers the 400 ms wait; it is hidden later through setLoading from the
        // presenter.
        binding?.progressBar?.visibility = View.VISIBLE
        handler.postDelayed({
            selectNavigationItem(R.id.navigation_activity)
        }, 400)
    }

    private fun openDigitalLockTab() {
        selectNavigationItem(R.id.navigation_bike)
        // Later than the 350 ms Throttler that the tab switch just started, which would drop it.
        handler.postDelayed({
            LevelUtil.navigateToLevel(this, DigitalLockFragment.newInstance(), "com.privalio.DigitalLockFragment")
        }, 400)
    }

    /**
     * Starts a throttled reachability check; when the server answers true, the callback picks one
     * of three routes. A stolen bike, when checked, goes to the bike dashboard plus the police
     * case screen. A location-only tab without location mode goes to the bike dashboard plus the
     * subscription screen. Anything else shows the requested fragment and restarts the refresh
     * timer. A false or null answer shows the no-internet message instead. The returned value does
     * not wait for the callback. It is true only when neither redirect applies and the throttled
     * run reported it ran. For example, bikeStolen = true with checkStolenState = true returns
     * false, so the tapped tab is not marked as selected.
     */
    private fun showFragment(fragment: Fragment, tag: String, shouldBeInLocationMode: Boolean, checkStolenState: Boolean): Boolean {
        val isProcessed = Throttler().runThrottled {
            ServerReachabilityTask(object : ServerReachabilityTask.ResultConsumer {
                override fun onResult(result: Boolean?) {
                    if (result == true) {
                        if (checkStolenState && bikeStolen) {
                            presenter?.reportStolenState()
                            FragmentUtils.replaceFragment(supportFragmentManager, R.id.container, BikeDashboardFragment.newInstance(), "com.privalio.BikeDashboardFragment")
                            showFragmentDelayed(PoliceCaseFragment.create(), "com.privalio.TheftCaseFragment")
                        } else if (shouldBeInLocationMode && !locationMode) {
                            presenter?.reportStolenState()
                            FragmentUtils.replaceFragment(supportFragmentManager, R.id.container, BikeDashboardFragment.newInstance(), "com.privalio.BikeDashboardFragment")
                            val connectivityDetails: SubscriptionFragment.Companion = SubscriptionFragment.Companion
                            showFragmentDelayed(connectivityDetails.create(), "com.privalio.ConnectivityDetailsFragment")
                        } else {
                            FragmentUtils.replaceFragment(supportFragmentManager, R.id.container, fragment, tag)
                            startBikeRefresh()
                        }
                    } else {
                        with(AppUtils) { openNoInternetFloatr() }
                    }
                }
            })
        }
        var shouldProcess = false
        if (!(bikeStolen && checkStolenState)) {
            if (!(!locationMode && shouldBeInLocationMode)) {
                shouldProcess = true
            }
            if (shouldProcess) {
                shouldProcess = isProcessed
            }
        }
        return shouldProcess
    }

    /**
     * Runs three steps in a fixed order: select the base tab now, the settings tab at 300 ms, and
     * the invite screen at 500 ms, so the invite level opens on top of settings.
     */
    private fun openFriendsTab() {
        presenter?.sendEnableEvent()
        selectNavigationItem(if (locationMode) R.id.navigation_location else R.id.navigation_bike)
        handler.postDelayed({
            selectNavigationItem(R.id.navigation_more)
        }, 300)
        handler.postDelayed({
            LevelUtil.navigateToLevel(this, InviteLinkFragment.FACTORY.newInstance(), "com.privalio.InviteFriendFragment")
        }, 500)
    }

    /**
     * Used after a redirect to the bike dashboard. After 500 ms it opens the extra level and
     * checks the bike item, so the bar shows the bike tab even though a different tab was tapped.
     */
    private fun showFragmentDelayed(fragment: Fragment, tag: String) {
        handler.postDelayed({
            LevelUtil.navigateToLevel(this, fragment, tag)
            binding?.bottomNavigation?.menu?.findItem(R.id.navigation_bike)?.isChecked = true
        }, 500)
    }

    /**
     * selectedTab is compared with localized tab titles, so a shortcut value matches only when it
     * equals the string resource in the current locale. An unknown value sets the flag and does
     * nothing else.
     */
    private fun navigateToTab(selectedTab: String) {
        if (!tabNavigating) {
            tabNavigating = true
            when (selectedTab) {
                getString(R.string.rides) -> {
                    if (locationMode) {
                        selectNavigationItem(R.id.navigation_location)
                    } else {
                        selectNavigationItem(R.id.navigation_bike)
                    }
                    handler.postDelayed({
                        LevelUtil.navigateToLevel(this, RideListFragment.newInstance(), "com.privalio.RideListFragment")
                    }, 300)
                }
                getString(R.string.tab_health) -> {
                    selectNavigationItem(R.id.navigation_stats)
                }
                getString(R.string.tab_activity) -> {
                    selectNavigationItem(R.id.navigation_activity)
                }
                // Geofences are reachable only in location mode; otherwise the call does nothing.
                getString(R.string.geofences) -> {
                    if (locationMode) {
                        selectNavigationItem(R.id.navigation_location)
                        handler.postDelayed({
                            LevelUtil.navigateToLevel(this, GeofenceDetailsFragment.FACTORY.newInstance(-1), "com.privalio.GeofencesMapFragment")
                        }, 300)
                    }
                }
            }
        }
    }

    private fun setMenuItemVisible(itemId: Int, state: Boolean) {
            binding?.bottomNavigation?.menu?.findItem(itemId)?.isVisible = state
    }

    /**
     * A null type is tracked as an empty bike_type.
     */
    override fun setBikeType(type: BikeType?) {
        val bikeType = type?.name ?: ""
        Analytics.track(AnalyticsEvent.SESSION_INITILIASED, mapOf("bike_type" to bikeType))
    }

    override fun onSetupCancelled() {
        Navigator.INSTANCE.openBikeRegistration(this, false, false)
    }

    /**
     * Each call refreshes connection tracking and the mode and stolen flags. The remaining steps
     * run only on the first call, in this order: load activities, set up the menu, apply
     * move_to_action, then apply a shortcut or select the default tab. nonConnected is nullable,
     * so null is tracked as neither connected nor non-connected and takes the connected menu.
     */
    override fun onBikeFeaturesSaved(bike: Bike, locationModeSupported: Boolean, features: BikeFeatures) {
        ConnectionTracker.track(this, features.nonConnected == false, features.nonConnected == false)
        locationMode = locationModeSupported
        bikeStolen = bike.stolen
        if (initialSetup) {
            resetPresenter()
            val newestDate = PreferenceManager.getDefaultSharedPreferences(this).getLong("activity_center_newest_date", 0)
            presenter?.loadActivities(newestDate)
            ReviewPrompter.instance.requestReviewIfDue(this)
            initialSetup = false
            // The listener must be attached before any selectNavigationItem call below, or the
            // clicks would select tabs without showing fragments.
            binding?.let {
                it.bottomNavigation.setOnNavigationItemSelectedListener(this)
                if (features.nonConnected == true) {
                    it.bottomNavigation.inflateMenu(R.menu.ble_navigation)
                    FeatureManager.getInstance()?.dashboard?.let { dashboard ->
                        if (!dashboard.paag) {
                            this.binding?.bottomNavigation?.menu?.findItem(R.id.navigation_stats)?.isVisible = false
                            this.binding?.bottomNavigation?.menu?.findItem(R.id.navigation_ride)?.isVisible = false
                        }
                    }
                } else {
                    it.bottomNavigation.inflateMenu(R.menu.navigation)
                }
                // A null tint list keeps each icon's own colors, which lets the notification badge
                // icon set in showActivities show as drawn.
                it.bottomNavigation.itemIconTintList = null
                // Triggers onCreateOptionsMenu, which hides the tabs that are disabled in the
                // dashboard features of the menu just inflated.
                invalidateOptionsMenu()
            }
            val moveToAction = intent.getStringExtra("move_to_action")
            when (moveToAction) {
                "activity_view" -> {
                    openActivityTab()
                }
                "friends_view" -> {
                    AppStore.appStore.dispatch(FriendsLoadAction(bike))
                    openFriendsTab()
                }
                "digital_lock_view" -> {
                    openDigitalLockTab()
                }
            }
            // A shortcut wins over the default tab. move_to_action steps above may still run too,
            // because their posts fire later.
            shortcut?.let {
                navigateToTab(it)
            } ?: run {
                if (features.nonConnected == true) {
                    presenter?.sendEnableEvent()
                    selectNavigationItem(R.id.navigation_bike)
                    // This tab is also shown directly, with the stolen and location checks turned
                    // off, in addition to the simulated click.
                    showFragment(BikeDashboardFragment.newInstance(), "com.privalio.BikeDashboardFragment", false, false)
                } else {
                    if (locationMode) {
                        selectNavigationItem(R.id.navigation_location)
                        showFragment(DashboardFragment.create(), "com.privalio.LocationDashboardFragment", true, true)
                    } else {
                        selectNavigationItem(R.id.navigation_bike)
                    }
                }
            }
        }
    }

    /**
     * Clicking the tab view goes through the normal selection path, so onNavigationItemSelected
     * runs. It returns null when the binding or view is missing.
     */
    fun selectNavigationItem(itemId: Int) = binding?.bottomNavigation?.findViewById<View>(itemId)?.performClick()

    /**
     * useLocationMode is null while the bike tab is checked, otherwise whether the location tab is
     * checked. It is captured once per start, so a tab change is picked up only at the next start.
     * The timer first fires after 30 s and then every 30 s on its own thread. Each tick refreshes
     * only if the server is reachable.
     */
    fun startBikeRefresh() {
        var useLocationMode: Boolean? = null
        val isBikeSelected = (binding?.bottomNavigation?.menu?.findItem(R.id.navigation_bike)?.isChecked == true)
        if (!isBikeSelected) {
            val isLocationSelected = (binding?.bottomNavigation?.menu?.findItem(R.id.navigation_location)?.isChecked == true)
            useLocationMode = isLocationSelected
        }
        // Cancelling first keeps at most one refresh timer running when showFragment and onResume
        // both start one.
        refreshTimer?.cancel()
        runOnUiThread {
            refreshTimer = Timer("bike refresh").apply {
                scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        ServerReachabilityTask(object : ServerReachabilityTask.ResultConsumer {
                            override fun onResult(result: Boolean?) {
                                if (result != true) {
                                    return
                                }
                                presenter?.refreshBike(useLocationMode)
                            }
                        })
                    }
                }, 30000, 30_000L)
            }
        }
    }

    override fun setLoading(loading: Boolean) {
        binding?.progressBar?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * An empty list resets the tab icon. A non-empty list goes straight into the activity center
     * when it is visible, and otherwise switches the tab to the notification icon.
     */
    override fun showActivities(activities: ArrayList<CTActivityModel>) {
        val item = binding?.bottomNavigation?.menu?.findItem(R.id.navigation_activity)
        if (activities.isEmpty()) {
            item?.icon = ContextCompat.getDrawable(this, R.drawable.ic_tabbar_activity)
        } else {
            val tag = "com.privalio.ActivityCenterFragment"
            val fragment = supportFragmentManager.findFragmentByTag(tag) as ActivityCenterFragment?
            if (fragment != null && fragment.isVisible) {
                fragment.addNewActivities(activities)
            } else {
                item?.icon = ContextCompat.getDrawable(this, R.drawable.ic_tabbar_activity_square_notif_svg)
            }
        }
    }

    override fun onSetupFinished() {
        with(AppUtils) { openNoInternetFloatr() }
    }

    /**
     * Tapping the already checked tab returns false and does nothing. Tab results come from
     * showFragment, so a redirect or throttled tap leaves the item unselected. Settings opens as a
     * level and returns false for the same reason.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (item.isChecked) return false
        return when (item.itemId) {
            R.id.navigation_activity -> {
                // The empty list clears the notification icon before the activity center opens.
                showActivities(ArrayList())
                val activityCenter: ActivityCenterFragment.Companion = ActivityCenterFragment.Companion
                showFragment(activityCenter.newInstance(), "com.privalio.ActivityCenterFragment", false, false)
            }
            R.id.navigation_location -> {
                presenter?.sendEnableEvent()
                showFragment(DashboardFragment.create(), "com.privalio.LocationDashboardFragment", true, true)
            }
            R.id.navigation_stats -> {
                presenter?.sendDisableEvent()
                showFragment(HealthDashboardFragment.factory.create(), "com.privalio.HealthStatisticDashboardFragment", true, true)
            }
            R.id.navigation_ride -> {
                val newFragmentInstance = StartRideFragment.newInstance()
                showFragment(newFragmentInstance, "com.privalio.component.phoneasgps.fragment.StartRideFragment", false, false)
            }
            R.id.navigation_bike -> {
                presenter?.reportStolenState()
                presenter?.sendEnableEvent()
                showFragment(BikeDashboardFragment.newInstance(), "com.privalio.BikeDashboardFragment", false, false)
            }
            R.id.navigation_more -> {
                LevelUtil.navigateToLevel(this, SettingsFragment.FACTORY.newInstance(), "com.privalio.SettingsFragment")
                false
            }
            else -> {
                false
            }
        }
    }

    override fun onShow() {}

    override fun onHide() {
        binding?.let { binding ->
            val animator = FragmentNavigator()
            animator.hideLayout(this, binding.contentLayout)
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        binding?.let { binding ->
            val layout = binding.contentLayout
            layout.visibility = View.VISIBLE
            val animator = FragmentNavigator()
            animator.showCard(layout.context, binding.headerLayout.cardView)
        }
    }

    /**
     * A visible content layout is hidden first. Otherwise the last fragment in the manager gets
     * the press if it handles back presses, or the default back behavior runs. With no fragments,
     * nothing happens.
     */
    override fun onBackPressed() {
        if (binding?.contentLayout != null && binding?.contentLayout?.visibility == View.VISIBLE) {
            onHide()
        } else {
            val transaction = this.supportFragmentManager.fragments
            if (transaction.isNotEmpty()) {
                val fragment = transaction[transaction.size - 1]
                if (fragment is BackPressHandler) {
                    (fragment as BackPressHandler).handleBackPress()
                } else {
                    super.onBackPressed()
                }
            }
        }
    }

    /**
     * The activity waits for onBikeFeaturesSaved before choosing a tab; onCreate only builds the
     * layout, attaches the presenter and registers listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra("SHORTCUT_ENABLED", false)) {
            shortcut = intent.getStringExtra("SHORTCUT")
        }
        // Removes the notification that opened this screen from the drawer.
        if (intent.hasExtra("notificationId")) {
            // -1 is the fallback here, so an extra holding -1 cancels nothing.
            val id = intent.getIntExtra("notificationId", -1)
            if (id != -1) {
                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(id)
            }
        }
        checkConnection()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard)
        presenter = BikeStatePresenter()
        // The presenter is attached here and again in onResume, and detached in onStop.
        presenter!!.attach(this)
        binding?.let { binding ->
            binding.headerLayout.setItem(this)
            binding.setLoading(false)
        }
        val sp = PreferenceManager.getDefaultSharedPreferences(this)
        sp.edit().putBoolean("no_internet_first_shown", true).apply()
        LocationDashboardHelper.prepare(this)
        invalidateOptionsMenu()
        registerNotificationReceiver()
        // Cleared again in onDestroy.
        RideDashboardFragment.setRideListener(this)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The menu is rebuilt once the bottom navigation menu is inflated, so the visibility
        // below is applied to its items.
        val dashboardFeature = FeatureManager.getInstance()?.dashboard
        dashboardFeature?.let {
            setMenuItemVisible(R.id.navigation_activity, it.activityCenter)
            setMenuItemVisible(R.id.navigation_ride, it.paag)
            setMenuItemVisible(R.id.navigation_bike, it.bike)
            setMenuItemVisible(R.id.navigation_location, it.location)
            setMenuItemVisible(R.id.navigation_more, it.settings)
            setMenuItemVisible(R.id.navigation_stats, it.health)
        }
        // Each call re-reads the dashboard features, so after the menu is inflated the tab
        // visibility follows the current feature flags.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        BleConnectionManager.disconnect()
        RideDashboardFragment.setRideListener(null)
        handler.removeCallbacksAndMessages(null)
        // Matches the registration in onCreate; notificationReceiver is set there before this can
        // run.
        unregisterReceiver(notificationReceiver)
    }

    override fun onPause() {
        super.onPause()
        // Stopping the timer here and in onStop means refresh ticks run only between onResume and
        // onPause.
        refreshTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        presenter?.attach(this)
        startBikeRefresh()
    }

    override fun onStop() {
        super.onStop()
        presenter?.detach()
        refreshTimer?.cancel()
    }

    /**
     * Only focus gains are forwarded, and only to fragments that implement WindowFocusListener.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            if (fragment is WindowFocusListener) {
                if (hasFocus) {
                    fragment.onWindowFocusChanged(hasFocus)
                }
            }
        }
    }
}
