package com.privalio.base

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager
import com.privalio.activity.MainActivity
import com.privalio.axa.R
import com.privalio.component.login.DemoWarningActivity
import com.privalio.component.troubleshooting.service.status.checker.ConnectivityCheck
import com.privalio.util.ActivityHelper
import com.privalio.util.AppUtils
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlin.system.exitProcess

/**
 *
 * The BaseActivity.kt has some shared functionality for all child classes which extend BaseActivity.kt.
 *
 */
open class BaseActivity : AppCompatActivity() {
    /**
     * Disposables is the CompositeDisposable behind all subscribe calls for all child classes.
     */
    var disposables: CompositeDisposable? = null
        private set

    private var layoutListenerAdded = false
    private var rootLayout: ViewGroup? = null

    companion object {
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disposables = CompositeDisposable()

        // Any saved state, as after the process was killed in the background, restarts the app
        // rather than restoring screens.
        when (savedInstanceState) {
            null -> {}
            else -> {
                restartApp()
            }
        }

        // Sets the status bar color to a transparent color.
        val window = window
        window.statusBarColor = androidx.core.content.ContextCompat.getColor(this, R.color.transparent)
    }

    protected fun setupLayoutListener() {
        // We only add a listener to the top view once.
        if (layoutListenerAdded) return

        // We attach our listener
        rootLayout = findViewById(R.id.rootLayout)
        rootLayout?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)

        layoutListenerAdded = true
    }

    /**
     * Called whenever the global layout state of the view tree changes
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // get the height of the navigation bar
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // A missing system dimension counts as 0, so the keyboard height then includes that bar.
        val navigationBarHeight = if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }

        // get the height of the status bar
        val navigationBarResourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (navigationBarResourceId > 0) {
            resources.getDimensionPixelSize(navigationBarResourceId)
        } else {
            0
        }

        // get the size of the cropped actual screen display size
        val r = Rect()
        window.decorView.getWindowVisibleDisplayFrame(r)
        // get the difference between the display frame and the root layout, when they are different, we know that the keyboard was resized
        val difference = rootLayout?.rootView?.height?.minus(statusBarHeight + navigationBarHeight + r.height())

        difference?.let {
            if (difference <= 0) {
                onKeyboardHidden()
            } else {
                onKeyboardShown(difference)
            }
        }
    }

    /**
     * Called when the keyboard is shown, can be overriden in the implementing activity.
     *
     * @param keyboardHeight the height of the keyboard.
     */
    protected open fun onKeyboardShown(keyboardHeight: Int) {}

    protected open fun onKeyboardHidden() {}

    /**
     * Tracks the screen of a fragment by its title
     *
     * @param fragment The fragment (that extends BaseFragment<?>) to track the title of.
     */
    fun setFragmentTitle(fragment: BaseFragment<*>) {

        // A title resource of 0 means the fragment is not tracked.
        if (fragment.getTitleRes() == 0) return

        val screenTitle = fragment.getTitleRes()?.let { getString(it) }
        trackScreen(screenTitle)
    }

    private fun trackScreen(s: String?) {
        s?.let {
            if (application is BaseApplication) {
                val tracker: Tracker? = (application as BaseApplication).tracker
                tracker?.run {
                    setScreenName(it)
                    send(HitBuilders.EventBuilder().build())
                }
            }
        }
    }

    /**
     * Returns Nothing because exitProcess ends the process; the alarm relaunches MainActivity
     * about 100 ms later.
     */
    private fun restartApp(): Nothing {
        val mStartActivity = Intent(applicationContext, MainActivity::class.java)
        val mPendingIntentId = 1
        val mPendingIntent: PendingIntent =
                PendingIntent.getActivity(applicationContext, mPendingIntentId, mStartActivity,
                        PendingIntent.FLAG_CANCEL_CURRENT)
        val mgr = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent)
        exitProcess(0)
    }

    /**
     * Applies the defaults to this activity
     */
    protected fun applyDefaults() {
        ActivityHelper.applyDefaults(this)
    }

    /**
     * runs the runnable if user is not in demo mode
     */
    fun runIfNotDemoMode(runnable: () -> Unit) {
        // In demo mode the runnable is never run; the warning screen opens instead without a
        // transition animation.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("is_demo_log_in", false)) {
            val intent = Intent(this, DemoWarningActivity::class.java)
            overridePendingTransition(0, 0)
            startActivity(intent)
        } else {
            runnable.invoke()
        }
    }

    /**
     * Mandatory cleanup when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The listener is removed only if it was added, since rootLayout may not be set otherwise.
        if (layoutListenerAdded) {
            rootLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        }
        // Disposing here ends all subscriptions added through this activity, including the
        // connectivity check.
        disposables?.dispose()
    }

    fun getVisibleFragment(): Fragment? {
        val fragmentManager = this.supportFragmentManager
        val fragments = fragmentManager.fragments
        return fragments.firstOrNull { it.isVisible }
    }

    fun checkConnection() {

        val connectivityCheck: Disposable = ConnectivityCheck().checkAvailability(this@BaseActivity)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .take(1)
                .subscribe { connectionStatus ->
                    if (!connectionStatus) {
                        with(AppUtils) { openNoInternetFloatr() }
                    }
                }
        disposables?.add(connectivityCheck)

    }


    /**
     * Back press override
     */
    override fun onBackPressed() {
        val fm: FragmentManager = supportFragmentManager
        val frags = fm.fragments
        // Back first pops the child back stack of the first visible fragment that has entries; the
        // activity handles back only when none does.
        if (frags.isNotEmpty()) {
            for (frag in fm.fragments) {
                if (frag != null && frag.isVisible) {
                    val childFm: FragmentManager = frag.childFragmentManager
                    if (childFm.backStackEntryCount > 0) {
                        childFm.popBackStack()
                        return
                    }
                }
            }
        }
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    fun trackEvent(category: String?, action: String?, label: String?) {
        if (application is BaseApplication) {
            // Nothing is tracked when the application has no tracker.
            val tracker: Tracker = (application as BaseApplication).tracker ?: return
            val builder = HitBuilders.EventBuilder()
            builder.setAction(action)
            builder.setCategory(category)
            builder.setLabel(label)
            tracker.send(builder.build())
        }
    }






}
