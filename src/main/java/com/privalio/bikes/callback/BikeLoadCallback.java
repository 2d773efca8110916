/*
 * Receives a loaded bike list, a load failure, and a completion signal.
 */
package com.privalio.bikes.callback;

import com.privalio.ctkit.sdk.data.Bike;

import java.util.List;

public interface BikeLoadCallback {
    void onBikesLoaded(List<Bike> bikes);

    void onError(Throwable throwable);

    void onFinished();
}
