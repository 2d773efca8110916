/*
 * Application base that wires the app's services at start-up from the ServerConfig a subclass
 * returns in getConfig. onCreate runs a fixed sequence: crash reporting, feature flags, remote
 * config settings, the static application context, the security provider, maps, BLE, the API, IDS,
 * billing, content and activity-center modules, analytics, the RxJava error handler and an
 * analytics tracker. The static context is shared through getAppContext and the Companion, and
 * stays null until onCreate has run.
 */
package com.privalio.base;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.privalio.api.config.ActivityCenterConfig;
import com.privalio.api.config.BillingConfig;
import com.privalio.api.config.ContentConfig;
import com.privalio.api.config.IdsConfig;
import com.privalio.api.config.KitConfig;
import com.privalio.axa.R;
import com.privalio.ble.CTBle;
import com.privalio.features.FeatureManager;
import com.privalio.util.AuthConfig;
import com.privalio.util.MapUtils;
import com.privalio.util.analytics.Analytics;
import com.privalio.util.notifier.BleStatusNotifier;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import io.reactivex.plugins.RxJavaPlugins;
import timber.log.Timber;

public abstract class BaseApplication extends MultiDexApplication {

    private static Context appContext;
    public static final Companion Companion = new Companion();

    private Tracker tracker;

    protected abstract ServerConfig getConfig();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // attachBaseContext runs before onCreate, so MultiDex is in place before any start-up code
        // below.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        FeatureManager.companion.initialize(getConfig());

        initRemoteConfig();

        // Must be assigned before installSecurityProvider, which skips its work while this field
        // is null.
        appContext = getApplicationContext();
        installSecurityProvider();
        MapUtils.INSTANCE.initMapbox(this);
        initLogging();

        initModules();

        Analytics.instance.init(this);

        // Errors that RxJava cannot deliver go to the shared handler
        RxJavaPlugins.setErrorHandler(ErrorHandler.INSTANCE);

        tracker = GoogleAnalytics.getInstance(this).newTracker("UA-XXXXXXXX-X");
        if (tracker != null) {
            tracker.enableAutoActivityTracking(false);
        }

    }

    private final void initModules() {
        // getConfig is called again for each value, and ServerConfig's URL getters re-read system
        // properties on every call.
        KitConfig.companion.configure(this, getConfig().getClientId(), getConfig().getClientSecret(), getConfig().getApiUrl());

        // IDS login and its auth config are set up only when the ids_login boolean resource is
        // true; otherwise both stay unconfigured.
        if (getResources().getBoolean(R.bool.ids_login)) {
            AuthConfig.INSTANCE.setConfig(getConfig().getClientId(), getConfig().getLoginUrl());
            IdsConfig.companion.configure(getConfig().getClientId(), getConfig().getClientSecret(), getConfig().getIdsUrl());

        }

        BillingConfig.companion.configure(this, getConfig().getClientId(), getConfig().getClientSecret(), getConfig().getCbUrl(), getConfig().getRegion());
        ContentConfig.companion.configure(this, getConfig().getContentUrl());
        ActivityCenterConfig.companion.configure(this, getConfig().getActivityCenterUrl());
    }

    private final void initLogging() {
        CTBle.Companion.configure(this);
    }

    private final void initRemoteConfig() {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        // Remote config uses a minimum fetch interval of 3600 seconds, that is one hour.
        builder.setMinimumFetchIntervalInSeconds(3600L);
        FirebaseRemoteConfigSettings settings = builder.build();

        // The settings are applied asynchronously; onCreate does not wait for the returned task.
        config.setConfigSettingsAsync(settings);
    }

    /**
     * Update old SSL provider.
     */
    private final void installSecurityProvider() {
        Context context = appContext;
        if (context != null) {
            try {
                // When Play services are missing or need repair, the error is logged and passed to
                // BleStatusNotifier instead of being thrown, so start-up carries on.
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
                Exception cause = e;
                Timber.d(cause);
                BleStatusNotifier.INSTANCE.notifyError(context, cause);
            }
        }
    }

    /**
     * Returns null if called before onCreate has assigned the context.
     */
    public static final Context getAppContext() {
        return appContext;
    }

    /**
     * Null until onCreate has created the tracker.
     */
    public final Tracker getTracker() {
        return this.tracker;
    }

    public static final class Companion {
        private Companion() {
        }

        public final Context getAppContext() {
            return BaseApplication.getAppContext();
        }
    }
}
