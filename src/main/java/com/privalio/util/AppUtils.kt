/*
 * Collects helpers that app screens call directly: relative-time labels built from Joda-Time
 * differences, string resource lookups and date formatting, fragment and activity navigation, map
 * camera moves, geocoding, distance math, and small Rx and number extensions. The relative-time
 * helpers share one pattern. They compute each unit between the stored date and now as
 * LocalDateTime, test the largest unit first, and add a day-of-month check for yesterday. The only
 * state is the Handler kept by animateErrorHolder, so clearHandlerCallbacks only reaches work
 * queued by the latest call to it.
 */
package com.privalio.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.PointF
import android.graphics.Typeface
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager

import com.privalio.axa.R
import com.privalio.bikeregistration.imei.BluetoothPermissionFragment
import com.privalio.component.login.NoInternetFloatrActivity
import com.privalio.component.login.NoInternetMicroFloatrActivity
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.level.LevelUtil
import com.privalio.registration.states.RegistrationStep
import com.privalio.state.ConfigKey
import com.privalio.util.views.LoaderDialog
import com.privalio.webview.ui.WebViewFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap

import io.reactivex.Observable

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.roundToLong
import kotlin.math.sin

import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.Minutes
import org.joda.time.Months
import org.joda.time.Weeks
import org.joda.time.Years
import org.joda.time.format.DateTimeFormat

object AppUtils {

    /**
     * The object itself, for callers that reach it as AppUtils.instance.
     */
    @JvmField
    val instance = this

    fun formatBatteryDate(context: Context, batteryDate: Date): String {

        // daysBetween counts whole 24-hour spans, so a date from late yesterday can still give 0.
        // tomorrowIsOurDay catches that by comparing day-of-month numbers: 23:00 on the 14th read
        // at 08:00 on the 15th gives days 0 and 14 + 1 == 15.
        val days = Days.daysBetween(DateTime(batteryDate).toLocalDateTime(), DateTime.now().toLocalDateTime()).days
        val tomorrowIsOurDay: Boolean = DateTime(batteryDate).toLocalDateTime().dayOfMonth + 1 == DateTime.now().toLocalDateTime().dayOfMonth

        return when {
            // Yesterday, by either test, gets the not-today label with its own pattern. Any other
            // gap, whether the same day or two or more days back, goes to the today branch.
            days == 1 || (days == 0 && tomorrowIsOurDay) -> context.getString(R.string.bike_dashboard_battery_date_not_today, SimpleDateFormat(context.getString(R.string.bike_dashboard_battery_date_not_today_format), Locale.getDefault()).format(batteryDate))
            else -> {
                val formattedDate = SimpleDateFormat(context.getString(R.string.bike_dashboard_battery_date_today_format), Locale.getDefault()).format(batteryDate)
                String.format(context.getString(R.string.bike_dashboard_battery_date_today), formattedDate)
            }
        }
    }

    fun showFriendsSince(context: Context, statusChangedDate: Date, textView: AppCompatTextView) {
        // All units are whole counts between the same two instants, so a gap of 10 days already
        // has weeks 1 and is labelled last week before days is tested.
        val days = Days.daysBetween(DateTime(statusChangedDate).toLocalDateTime(), DateTime.now().toLocalDateTime()).days
        val weeks = Weeks.weeksBetween(DateTime(statusChangedDate).toLocalDateTime(), DateTime.now().toLocalDateTime()).weeks
        val months = Months.monthsBetween(DateTime(statusChangedDate).toLocalDateTime(), DateTime.now().toLocalDateTime()).months
        val years = Years.yearsBetween(DateTime(statusChangedDate).toLocalDateTime(), DateTime.now().toLocalDateTime()).years
        val tomorrowIsOurDay: Boolean = DateTime(statusChangedDate).toLocalDateTime().dayOfMonth + 1 == DateTime.now().toLocalDateTime().dayOfMonth
        val hours = Hours.hoursBetween(DateTime(statusChangedDate).toLocalDateTime(), DateTime.now().toLocalDateTime()).hours
        val minutes = Minutes.minutesBetween(DateTime(statusChangedDate).toLocalDateTime(), DateTime.now().toLocalDateTime()).minutes


        // Order matters: the first true branch wins, going from years down to minutes. The
        // yesterday test sits before hours, so 23:30 to 01:30 the next day reads yesterday, not 2
        // hours. A gap under one minute falls through to just now.
        val secondsAgo = when {
            years > 1 -> String.format(context.getString(R.string.friends_since_years), years)
            years == 1 -> context.getString(R.string.friends_since_last_year)
            months > 1 -> String.format(context.getString(R.string.friends_since_months), months)
            months == 1 -> context.getString(R.string.friends_since_last_month)
            weeks > 1 -> String.format(context.getString(R.string.friends_since_weeks), weeks)
            weeks == 1 -> context.getString(R.string.friends_since_last_week)
            days > 1 -> String.format(context.getString(R.string.friends_since_days), days)
            days == 1 || (days == 0 && tomorrowIsOurDay) -> context.getString(R.string.friends_since_yesterday)
            hours > 1 -> String.format(context.getString(R.string.friends_since_hours), hours)
            hours == 1 -> context.getString(R.string.friends_since_hour)
            minutes > 1 -> String.format(context.getString(R.string.friends_since_minutes), minutes)
            minutes == 1 -> context.getString(R.string.friends_since_minute)
            else -> context.getString(R.string.friends_since_just_now)
        }

        textView.text = secondsAgo
    }

    /**
     * The first keyword found picks the icon, checked in the order night, morning, afternoon,
     * evening. A key with none of them leaves the image as it was.
     */
    fun setRideTypeIcon(rideNameTranslationKey: String, imageView: AppCompatImageView) {
        when {
            rideNameTranslationKey.contains("night") -> imageView.setImageResource(R.drawable.ic_ridetype_night)
            rideNameTranslationKey.contains("morning") -> imageView.setImageResource(R.drawable.ic_ridetype_morning)
            rideNameTranslationKey.contains("afternoon") -> imageView.setImageResource(R.drawable.ic_ridetype_afternoon)
            rideNameTranslationKey.contains("evening") -> imageView.setImageResource(R.drawable.ic_ridetype_evening)
        }
    }

    /**
     * Treats the key as a string resource name in this package. Null yields an empty string, and
     * an unknown name yields the key itself.
     */
    fun translateKey(key: String?, context: Context): String {

        return if (key != null) {
            // Keys with dashes map to string resources with underscores
            var keyToUse = key
            when(key) {
                "geofence-in" -> keyToUse = "geofence_in"
                "geofence-out" -> keyToUse = "geofence_out"
                "title_geofence-in" -> keyToUse = "title_geofence_in"
                "title_geofence-out" -> keyToUse = "title_geofence_out"
            }

            // getIdentifier returns 0 when no resource has that name. If geofence_in is missing,
            // the original geofence-in is returned, not the renamed key.
            val imageResourceId = context.resources.getIdentifier(keyToUse, "string", context.packageName)
            if (imageResourceId > 0) {
                context.resources.getString(imageResourceId)
            } else {
                key
            }
        } else {
            ""
        }
    }

    /**
     * Replaces the content of containerId in this fragment's child manager, then makes the
     * container visible. The container is found through the passed activity, so a null activity
     * leaves its visibility unchanged.
     */
    fun Fragment.showChildFragment(activity: FragmentActivity? ,containerId: Int, fragment: Fragment, tag:String) {
        if (!isAdded) {
            return
        }

        childFragmentManager.beginTransaction().apply {
            replace(containerId, fragment, tag)
            // commitAllowingStateLoss does not throw when the host state is already saved, but the
            // change may be lost on restore.
            commitAllowingStateLoss()
        }

        activity?.let {
            it.findViewById<FrameLayout>(containerId)?.let {child->
                child.visibility = View.VISIBLE
            }
        }
    }

    fun showLoader(fragmentManager: FragmentManager, message: String) : LoaderDialog {
        // Shown under the tag loader. Callers keep the returned dialog and hand it to
        // dismissLoader.
        val loadingFragment = LoaderDialog.newInstance(message)
        loadingFragment.show(fragmentManager, "loader")
        return loadingFragment
    }


    // Only the first item has to arrive in time; later items never time out
    fun <T> Observable<T>.timeoutFirstMessage(time: Long, unit: TimeUnit): Observable<T> {
        // The timer emits once after the delay; if that comes before the first item, timeout ends
        // the stream with a TimeoutException. The mapper gives each later item an indicator that
        // never emits.
        return timeout(Observable.timer(time, unit), EmptyTimeoutMapper.instance)
    }

    fun Double.roundToCents() : Double {
        // roundToLong throws on NaN, so NaN becomes 0.0 first. Otherwise, for example, 12.3456
        // becomes 1234.56, then 1235, then 12.35.
        if (this.isNaN()) return 0.0
        return (this * 100).roundToLong() / 100.0
    }

    fun Double.roundToTenths() : Double {
        // Same NaN guard: 3.14 becomes 31.4, then 31, then 3.1.
        if (this.isNaN()) return 0.0
        return (this * 10).roundToLong() / 10.0
    }

    fun animateErrorHolder(context: Context, mainLinear: android.view.View, errorHolderFrame: android.view.View) {
        val fadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in)

        // The frame slides up from 150 pixels below its place over 500 ms. fillAfter keeps it at
        // the end position instead of snapping back.
        val resizeAnimation = TranslateAnimation(0f, 0f, 150f, 0f)
        resizeAnimation.duration = 500L
        resizeAnimation.fillAfter = true
        resizeAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // Each start replaces the stored Handler, so only the latest callback can be
                // cancelled. Handler() binds to the Looper of the thread running the animation.
                handler = Handler()
                // mainLinear appears 100 ms after the slide starts, while the frame is still
                // moving in.
                handler?.postDelayed(Runnable {
                    mainLinear.visibility = View.VISIBLE
                }, 100)
            }

            override fun onAnimationEnd(animation: Animation) { }

            override fun onAnimationRepeat(animation: Animation) { }
        })

        // Combine the slide-in and the fade-in into one AnimationSet
        val newAnimationSet = AnimationSet(true)
        newAnimationSet.addAnimation(resizeAnimation)
        // fillAfter on the set keeps the final slide and fade state once the whole set ends.
        newAnimationSet.fillAfter = true
        newAnimationSet.addAnimation(fadeIn)
        errorHolderFrame.startAnimation(newAnimationSet)
    }

    fun getWeekStartDate(context: Context, bike: Bike): Date {
        // The date string and its pattern both come from resources and must match, or
        // parseDateTime throws.
        val weekStartDateStr = context.getString(R.string.week_option_start_date)
        val formatter = DateTimeFormat.forPattern(context.getString(R.string.week_option_start_date_formatter))
        var startDate = formatter.parseDateTime(weekStartDateStr).toDate()
        
        val bikeCreationDate = bike.creationDate
        // A bike created after the configured start moves the start to Monday of its creation
        // week, keeping the time of day; a Thursday creation gives the Monday three days earlier.
        // A null creation date keeps the configured start.
        if (bikeCreationDate != null && bikeCreationDate.after(startDate)) {
            startDate = DateTime(bikeCreationDate).withDayOfWeek(1).toDate()
        }
        
        return startDate
    }

    /**
     * Holds only the Handler from the most recent animateErrorHolder call, and is null before the
     * first one.
     */
    private var handler: Handler? = null

    fun clearHandlerCallbacks() {
        // A null token removes every pending callback and message, so the delayed visibility
        // change cannot run after this call.
        handler?.removeCallbacksAndMessages(null)
    }

    fun copyToClipboard(activity: Activity, textToCopy: String) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", textToCopy))

        Toast.makeText(activity, activity.getString(R.string.toast_copy_paste), Toast.LENGTH_SHORT).show()
    }

    fun dialNumber(context: Context, number: String) {
        // ACTION_DIAL opens the dialer with the number filled in and places no call. If no app
        // handles it, startActivity throws ActivityNotFoundException.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$number")
        context.startActivity(intent)
    }

    fun dismissLoader(loader: LoaderDialog?) {
        loader?.dismiss()
    }
    
    fun truncateWithEllipsis(text: String?, maxLength: Int): String {
        // Longer text is cut and gets three dots, so the result can reach maxLength + 3
        // characters: abcdef with 3 gives abc.... Null gives an empty string, and shorter text is
        // returned unchanged.
        return if (!text.isNullOrEmpty() && text.length > maxLength) text.substring(0, maxLength) + "..." else text ?: ""
    }

    fun formatDates(context: Context, @StringRes format: Int, @StringRes dateFormatId: Int, vararg date: Date): String {
        val strings = ArrayList<String>()
        // Every date uses the same dateFormatId pattern, and the results fill the placeholders of
        // format in order.
        for (singleDate in date) {
            strings.add(formatDate(context, dateFormatId, singleDate))
        }
        return String.format(context.getString(format),  *strings.toTypedArray())
    }

    /**
     * Both branches build the same formatter and differ only in how they read the locale. From API
     * 24 they take the first of the configuration's locale list; before it, the single locale
     * field. The suppression covers the guarded getLocales call.
     */
    @SuppressLint("NewApi")
    fun formatDate(context: Context, @StringRes dateTimePattern: Int, date: Date): String {
        val locale: Locale
        val pattern: String
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            pattern = context.resources.getString(dateTimePattern)
            locale = context.getResources().getConfiguration().getLocales().get(0)
            return SimpleDateFormat(pattern, locale).format(date)
        } else {
            pattern = context.resources.getString(dateTimePattern)
            locale = context.getResources().getConfiguration().locale
            return SimpleDateFormat(pattern, locale).format(date)
        }
    }

    fun moveCameraTo(location: Location?, mapboxMap: MapboxMap?) {
        if (location != null) {
            // Zoom 16 is applied with the new centre, and moveCamera jumps without animation. A
            // null location or null map does nothing.
            val position = CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 16.0)
            mapboxMap?.moveCamera(position)
        }
    }

    // Reverse geocodes the location into the most specific place name available.
    @Throws(IOException::class)
    fun getAddressText(location: com.privalio.ctkit.sdk.data.Location?, context: Context): String {
        if (location != null) {
            // Asks for at most one result and runs synchronously. A geocoder failure surfaces as
            // the declared IOException, and a null or empty list falls to the unknown text.
            val address = Geocoder(context).getFromLocation(location.lat, location.lon, 1)?.getOrNull(0)

            if (address != null) {
                val place = when {
                    // Street and house number are used only together. A street without a number
                    // skips to locality, then admin area, then country name.
                    !address.thoroughfare.isNullOrEmpty() && !address.subThoroughfare.isNullOrEmpty() -> "${address.thoroughfare} ${address.subThoroughfare}"
                    !address.locality.isNullOrEmpty() -> address.locality
                    !address.adminArea.isNullOrEmpty() -> address.adminArea
                    !address.countryName.isNullOrEmpty() -> address.countryName
                    else -> context.getString(R.string.widget_location_unknown)
                }

                return place

            } else {
                return context.getString(R.string.widget_location_unknown)
            }
        } else {
            return context.getString(R.string.widget_location_unknown)
        }
    }

    fun getLocationOnScreen(view: View?) : PointF {
        val location = IntArray(2)
        // A null view leaves the array at zeros, so the result is (0, 0).
        view?.getLocationOnScreen(location)
        return PointF(location[0].toFloat(), location[1].toFloat())
    }

    fun parseQueryParameters(uri: Uri): HashMap<String, String> {
        val queryParameters = hashMapOf<String, String>()
        // A repeated name keeps only its first value, since getQueryParameter returns the first
        // match.
        uri.queryParameterNames.forEach {
            queryParameters[it] = uri.getQueryParameter(it)!!
        }
        return queryParameters
    }

    fun getScreenHeight(activity: Activity): Int {
        val displayMetrics = DisplayMetrics()
        val windowManager = activity.windowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        return displayMetrics.heightPixels
    }

    fun distanceKm(locationA: Location, locationB: Location): Double {
        return AppUtils.computeDistanceMeters(locationA.latitude, locationA.longitude, locationB.latitude, locationB.longitude) / 1000
    }

    // Great-circle distance using the spherical law of cosines
    fun computeDistanceMeters(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val earthRadius = 6366000
        // The factor passes through Float, so it has float precision, not full double precision.
        val degreesPerRadian = (180 / Math.PI).toFloat().toDouble()
        val lat1Rad = lat1 / degreesPerRadian
        val lng1Rad = lng1 / degreesPerRadian
        val lat2Rad = lat2 / degreesPerRadian
        val lng2Rad = lng2 / degreesPerRadian
        // The first two terms expand cos(lat1)cos(lat2)cos(lng1 − lng2), making the argument the
        // cosine of the central angle. With radius 6366000, one degree along a meridian gives
        // about 111,107 m.
        return earthRadius * acos(cos(lat1Rad) * cos(lng1Rad) * cos(lat2Rad) * cos(lng2Rad) + cos(lat1Rad) * sin(lng1Rad) * cos(lat2Rad) * sin(lng2Rad) + sin(lat1Rad) * sin(lat2Rad))
    }

    /**
     * Goes on to the Bluetooth step of the bike registration (which then opens the bike search)
     * in the given container, on the back stack.
     */
    fun replaceFragment(activity: FragmentActivity, containerId: Int) {
        activity.supportFragmentManager.beginTransaction()
            .replace(containerId, BluetoothPermissionFragment.newInstance(RegistrationStep.Permission, true))
            .addToBackStack("com.privalio.component.bikeregister.fragment.BluetoothPermissionFragment")
            .commitAllowingStateLoss()
    }

    /**
     * Closes the screens shown in the container: the back stack is popped down to the given level
     * (level 1 is an empty stack) and whatever the container still shows is removed.
     */
    @JvmOverloads
    fun clearContainer(activity: FragmentActivity, containerId: Int, level: Int = 1) {
        val fragmentManager = activity.supportFragmentManager
        // popBackStackImmediate runs synchronously, so the count drops on each pass. With 3
        // entries and level 2, it pops twice and leaves 1. Level 0 or 1 empties the stack, and the
        // > 0 check ends the loop.
        while (fragmentManager.backStackEntryCount >= level && fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStackImmediate()
        }
        // A fragment added without the back stack can still sit in the container after popping, so
        // it is removed directly.
        fragmentManager.findFragmentById(containerId)?.let {
            fragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }

    fun startActivityClearTask(mActivity : Activity, mClass : Class<*>) {
        val intent = Intent(mActivity, mClass)
        // CLEAR_TASK only takes effect with NEW_TASK. The old task is cleared and the new activity
        // becomes its root, so Back does not return to earlier screens.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        mActivity.startActivity(intent)
        mActivity.overridePendingTransition(0, R.anim.slide_down)
    }

    // Picks the FAQ link for the device language from remote config, else English, else the bundled link
    fun openFaq(activity: FragmentActivity, fragmentContainer: Int, requestCode : Int = 1 ) {
        // Used only for its class, which tells Gson to build a HashMap.
        val emptyValues = hashMapOf<String, String>()
        val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        val gson = com.google.gson.Gson()
        // The value is a JSON object mapping language codes to links. An empty value parses to
        // null, so the fallbacks apply; malformed JSON makes fromJson throw.
        val parsedValues: HashMap<String, String>? = gson.fromJson(remoteConfig[ConfigKey.FAQ_URL.getConfigName()].asString(), emptyValues.javaClass)

        var url: String = parsedValues?.get("en") ?: activity.applicationContext.getString(R.string.support_link)

        if (parsedValues != null) {
            for (entry in parsedValues.entries) {
                val locale = entry.key
                val link = entry.value
                // Compares against the bare language code of the default locale, such as de, so a
                // key carrying a region never matches.
                if (locale == Locale.getDefault().getLanguage()) {
                    url = link
                    break
                }
            }
        }

        val webViewFragments: WebViewFragment.Companion = WebViewFragment.Companion
        val fragment = webViewFragments.newInstance(url, activity.getString(R.string.settings_item_title_faq), null)

        LevelUtil.navigateToLevel(activity, fragment, "com.privalio.CustomWebViewFragment", requestCode, fragmentContainer)
    }

    fun Activity.openNoInternetFloatr() {
        val mNoInternetIntentRegular: Intent
        val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        // The flag defaults to true, so the first call after install or cleared data opens the
        // full screen and stores false. Every later call opens the smaller one.
        val isFirstTimeNoInternet: Boolean = sharedPreferences.getBoolean("no_internet_first_shown", true)
        if (isFirstTimeNoInternet) {
            sharedPreferences.edit().putBoolean("no_internet_first_shown", false)
                    .apply()
            mNoInternetIntentRegular = Intent(this, NoInternetFloatrActivity::class.java)
        } else {
            mNoInternetIntentRegular = Intent(this, NoInternetMicroFloatrActivity::class.java)
        }
        this.overridePendingTransition(0, 0)
        this.startActivity(mNoInternetIntentRegular)
    }

    fun Activity.openSettings() {
        val wifiIntent = Intent(android.provider.Settings.ACTION_WIFI_SETTINGS)
        this@openSettings.startActivity(wifiIntent)
    }

    fun sendEmail(context: Context, email: String) {
        // SENDTO with a mailto URI limits the choice to apps that handle email addresses.
        val intent = Intent(Intent.ACTION_SENDTO) // it's not ACTION_SEND
        intent.data = Uri.parse("mailto:$email")
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.settings_item_title_find_dealer)))
    }

    fun showLastOnline(context: Context, lastOnlineDate: Date?, textView: AppCompatTextView) {
        // DateTime(null) means now in Joda-Time, so with no date every difference is 0. Those
        // values go unused, since the run branch sets the never text.
        val days = Days.daysBetween(DateTime(lastOnlineDate).toLocalDateTime(), DateTime.now().toLocalDateTime()).days
        val tomorrowIsOurDay: Boolean = DateTime(lastOnlineDate).toLocalDateTime().dayOfMonth + 1 == DateTime.now().toLocalDateTime().dayOfMonth
        val minutes = Minutes.minutesBetween(DateTime(lastOnlineDate).toLocalDateTime(), DateTime.now().toLocalDateTime()).minutes

        val timeFormat: SimpleDateFormat = SimpleDateFormat(context.getString(R.string.widget_date_pattern), Locale.getDefault())
        // Gaps of more than one day keep this full date; only days 0 and 1 are rewritten below.
        var lastOnline: String = if (lastOnlineDate != null) SimpleDateFormat(context.getString(R.string.location_date_pattern), Locale.getDefault()).format(lastOnlineDate) else ""

        lastOnlineDate?.let {
            if (days <= 1) {
                when {
                    // Yesterday is tested before just now, so 23:55 read at 00:02 the next day
                    // shows yesterday plus the time. Otherwise 10 minutes or less gives just now,
                    // and the rest of today gives today plus the time.
                    days == 1 || (days == 0 && tomorrowIsOurDay) -> lastOnline = context.getString(R.string.bike_last_online_yesterday) + " " + timeFormat.format(it)
                    minutes <= 10 -> lastOnline = context.getString(R.string.bike_last_online_just_now)
                    else -> lastOnline = context.getString(R.string.today) + " " + timeFormat.format(it)
                }
            }
        } ?: run {
            lastOnline = context.getString(R.string.bike_last_online_never)
        }

        // Bold is applied on every call, whichever branch ran.
        textView.setTypeface(null, Typeface.BOLD)
        textView.text = lastOnline
    }
}
