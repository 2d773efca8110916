/*
 * Starts and stops the last-location service by sending it action intents, and passes it a
 * callback through a static setter on the service's companion. Start registers the listener before
 * sending its action; stop clears the listener before sending its action.
 */
package com.privalio.util;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.privalio.services.lastlocation.LastLocationCallback;
import com.privalio.services.lastlocation.LastLocationService;

public final class LastLocationController {
    public static final LastLocationController INSTANCE = new LastLocationController();
    private LastLocationController() {
    }

    public final void startLastLocation(Context context, LastLocationCallback lastLocationListener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lastLocationListener, "lastLocationListener");
        // Set before the intent goes out, so the listener is already in place when the service
        // handles the start action.
        LastLocationService.Companion.setLastLocationListener(lastLocationListener);
        Intent intent = new Intent(context, LastLocationService.class);
        intent.setAction("ACTION_START_LAST_LOCATION_SERVICE");
        ContextCompat.startForegroundService(context, intent);
    }

    public final void stopLastLocation(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        LastLocationService.Companion.setLastLocationListener(null);
        Intent intent = new Intent(context, LastLocationService.class);
        intent.setAction("ACTION_STOP_LAST_LOCATION_SERVICE");
        // The stop action also goes through startForegroundService, so where the platform supports
        // foreground starts, the service must call startForeground promptly for this action too.
        ContextCompat.startForegroundService(context, intent);
    }
}
