/*
 * Sends ride updates through KitConfig REST calls: active time and distance during a ride, phone
 * locations, and the closing call that returns the finished ride.
 */
package com.privalio.bike.service;

import com.privalio.api.config.KitConfig;
import com.privalio.ctkit.sdk.data.CTPhoneRide;
import com.privalio.ctkit.sdk.data.CTPhoneRideMeta;
import com.privalio.ctkit.sdk.data.Ride;

import io.reactivex.Observable;

import io.reactivex.Completable;

public final class RideService {


    public final Completable postActiveTime(int rideId, Integer seconds, Integer meters) {
        // seconds and meters are boxed Integers, so either may be null, and each is passed into
        // the body as given.
        CTPhoneRideMeta body = new CTPhoneRideMeta(seconds, meters);
        return KitConfig.getRestCalls().postActiveTimeOrError(rideId, body);
    }

    public final Observable<Ride> endRide(int rideId, Integer seconds, Integer meters) {
        CTPhoneRideMeta body = new CTPhoneRideMeta(seconds, meters);
        return KitConfig.getRestCalls().endRide(rideId, body);
    }

    public final Completable registerPhoneLocation(int rideId, CTPhoneRide phoneRide) {
        return KitConfig.getRestCalls().registerLocation(rideId, phoneRide);
    }

}
