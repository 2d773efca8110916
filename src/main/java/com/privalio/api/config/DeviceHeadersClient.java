/*
 * Provides the shared RestClient that the config classes register through the companion's
 * initialize(): that method builds one the first time RestClient reports no instance and does
 * nothing afterwards. On construction it reads the package name, version name and version code
 * from the PackageManager, the device build, locales and time zone, and adds each as a header on
 * the client's header interceptor. It also replaces the Gson used by the client with one that
 * reads dates with a numeric zone offset and only handles @Expose fields.
 */
package com.privalio.api.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;

import androidx.core.content.pm.PackageInfoCompat;
import androidx.core.os.ConfigurationCompat;

import com.privalio.network.client.HeaderInterceptor;
import com.privalio.network.client.RestClient;
import com.privalio.ctkit.networking.oauth.store.CredentialStore;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Adds the device specific headers to every request made to the API
 * You should however, not initialize this yourself.
 * @property context the application context
 * @param credentialManager the credential store
 * @param baseURL the baseurl of the API to connect to
 */
public final class DeviceHeadersClient extends RestClient {
    public static final Companion companion = new Companion();
    private Context context;

    /**
     * Stores context before calling addDeviceHeaders(), because that method reads it to look up
     * the package.
     */
    public DeviceHeadersClient(CredentialStore credentialManager, String baseURL, Context context) {
        super(credentialManager, baseURL, false);

        this.context = context;
        addDeviceHeaders();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Do not skip this step. Everything in this SDK wil MIS-behave if you do not initialize it.
         * Only the first call creates the shared client; later calls are ignored.
         */
        public final void initialize(CredentialStore credentialManager, String baseURL, Context context) {
            // The check makes initialize() idempotent; calls after the first keep the first store,
            // base URL and context.
            if (!RestClient.Companion.isInitialized()) {
                RestClient.Companion.init(new DeviceHeadersClient(credentialManager, baseURL, context));
            }
        }
    }

    /**
     * Values start as fallbacks: with a null context, the identifier header is "unknown" and the
     * version and build headers are "-1".
     */
    private final void addDeviceHeaders() {
        String packageName = null;
        String appVersion = "-1";
        String buildCode = "-1";

        Context tempContext = context;

        if (tempContext != null) {
            packageName = tempContext.getPackageName();
        }
        if (packageName == null) {
            packageName = "unknown";
        }

        try {
            Context context = this.context;
            PackageManager packageManager = context != null ? context.getPackageManager() : null;
            if (packageManager != null) {
                // If the lookup throws NameNotFoundException, nothing below runs, so all three
                // fallbacks stay; a null versionName alone still leaves the version header at
                // "-1".
                PackageInfo packageInfo =
                        packageManager.getPackageInfo(packageName, 0);
                if (packageInfo != null) {
                    buildCode = String.valueOf(PackageInfoCompat.getLongVersionCode(packageInfo));
                    String str = packageInfo.versionName;
                    if (str != null) {
                        appVersion = str;
                    }
                    // Takes the package name reported by PackageInfo; it falls back to "unknown"
                    // if that is null.
                    packageName = packageInfo.packageName != null ? packageInfo.packageName : "unknown";
                }
            }
        } catch (PackageManager.NameNotFoundException unused) {
            // keep the defaults when the package can't be resolved
        }

        getHeaderInterceptor().addHeader("X-Device-Platform", "android");
        getHeaderInterceptor().addHeader("X-Device-Platform-Version", String.valueOf(Build.VERSION.SDK_INT));
        // Sends manufacturer and model joined by one space, so manufacturer M and model X give "M
        // X".
        getHeaderInterceptor().addHeader("X-Device-Model", Build.MANUFACTURER + " " + Build.MODEL);
        try {
            HeaderInterceptor headerInterceptor = getHeaderInterceptor();
            Resources resources = Resources.getSystem();
            // Reads the first system locale rather than the process default; if that lookup throws
            // any RuntimeException, only the X-Device-App-Language header is left out and setup
            // continues.
            Locale locale = ConfigurationCompat.getLocales(resources.getConfiguration()).get(0);
            headerInterceptor.addHeader("X-Device-App-Language", locale.getLanguage());
        } catch (RuntimeException unused) {
            // the app language header is optional
        }

        HeaderInterceptor headerInterceptor = getHeaderInterceptor();
        // Uses the process default locale, so this header can differ from the app-language header
        // above when the app overrides its locale.
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        headerInterceptor.addHeader("X-Device-Language", language);

        getHeaderInterceptor().addHeader("X-Device-App-Identifier", packageName);
        getHeaderInterceptor().addHeader("X-Device-App-Version", appVersion);
        getHeaderInterceptor().addHeader("X-Device-App-Build", buildCode);


        HeaderInterceptor headerInterceptor2 = getHeaderInterceptor();
        TimeZone timeZone = TimeZone.getDefault();
        String id = timeZone.getID();
        // Sends the time zone ID string from TimeZone.getDefault(), not an offset.
        headerInterceptor2.addHeader("X-Device-Timezone", id);
    }

    @Override
    protected Gson getGson() {
        // Each call builds a new Gson; the pattern's Z parses and writes offsets such as +0100,
        // and fields without @Expose are skipped in both directions.
        GsonBuilder builder = new GsonBuilder();
        builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        builder.excludeFieldsWithoutExposeAnnotation();
        Gson gson = builder.create();

        return gson;
    }
}
