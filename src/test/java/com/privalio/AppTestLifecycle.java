/*
 * A Robolectric test lifecycle that, before each test, moves the system clock ahead one minute. It
 * then builds every content provider listed in the app's package info and attaches each one with
 * its ProviderInfo. It runs after the default lifecycle has created the application, so the
 * providers see a live application context. A missing package or provider class fails the test
 * setup with an IllegalStateException.
 */
package com.privalio;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.DefaultTestLifecycle;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

/**
 * Installs the content providers of the app's manifest once the application exists, as Android
 * does when it starts the process (Robolectric leaves them out); FirebaseInitProvider creates the
 * default FirebaseApp there.
 */
public class AppTestLifecycle extends DefaultTestLifecycle {
    @Override
    @SuppressWarnings("unchecked")
    public void beforeTest(Method method) {
        super.beforeTest(method);
        // a device has been up for a while when the app starts; Robolectric's clock starts at 100 ms
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMinutes(1));
        Application app = RuntimeEnvironment.getApplication();
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
            // An app whose manifest declares no providers gets null here, not an empty array.
            if (info.providers == null) {
                return;
            }
            for (ProviderInfo provider : info.providers) {
                // create(provider) attaches the manifest's ProviderInfo, including its authority,
                // to the new provider before the provider is set up.
                Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name)).create(provider);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
