/*
 * Runs at most once per process: apply reads the current locale, creates and destroys a WebView,
 * and writes that locale back into the resources.
 */
package com.privalio.util.views;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.webkit.WebView;

import java.util.Locale;

/**
 * Prepares a context for screens with a WebView: the first WebView of a process resets the
 * resources' locale to the system one, so one is created and dropped up front and the app's
 * locale is put back afterwards.
 */
public class ContextSetup {

    /**
     * Static, so one successful apply covers every later instance. It is set only after the
     * WebView was created, so a failure is retried on the next call.
     */
    private static boolean webViewLoaded;

    private final Context context;

    public ContextSetup(Context context) {
        this.context = context;
    }

    public void apply() {
        if (webViewLoaded) {
            return;
        }
        Resources resources = context.getResources();
        // Read before the WebView exists, while the resources still hold the app's locale.
        Locale locale = resources.getConfiguration().getLocales().get(0);
        try {
            new WebView(context).destroy();
        } catch (RuntimeException e) {
            // No WebView provider installed; nothing was reset.
            return;
        }
        webViewLoaded = true;
        // A copy of the current configuration with only the locale changed back.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
