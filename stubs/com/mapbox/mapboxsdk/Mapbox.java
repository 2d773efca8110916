// Stand-in for the Mapbox Maps SDK v9 (not served here): only what the app calls.
package com.mapbox.mapboxsdk;

import android.content.Context;

/** Process-wide Mapbox setup: keeps the application context and the access token. */
public final class Mapbox {
    private static Mapbox instance;

    private final Context context;
    private final String accessToken;

    private Mapbox(Context context, String accessToken) {
        this.context = context;
        this.accessToken = accessToken;
    }

    public static synchronized Mapbox getInstance(Context context, String accessToken) {
        if (instance == null || (accessToken != null && !accessToken.equals(instance.accessToken))) {
            instance = new Mapbox(context.getApplicationContext(), accessToken);
        }
        return instance;
    }
}
