/*
 * Wraps the ride REST calls for a bike in RxJava streams and keeps no state. Paging turns a
 * 1-based page into an offset. Delete sends an archived ActiveState and maps the reply with the
 * ride id. rideName builds a name key from two private helpers, weekdayName and timeOfDayLabel,
 * that both read the ride's start date.
 */
package com.privalio.bike.service;

import com.privalio.api.config.KitConfig;
import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.ctkit.sdk.data.pagination.Envelope;

import java.util.Date;
import java.util.List;

import io.reactivex.Observable;
import org.joda.time.DateTime;

public final class RideRepository {
    
    /**
     * Maps Calendar.DAY_OF_WEEK, which runs 1 for Sunday to 7 for Saturday, onto a lowercase
     * English name; a null date gives "unknown".
     */
    private final String weekdayName(Date date) {
        // A null date stops here, because Calendar.setTime would throw on it.
        if (date == null) return "unknown";
        // getInstance uses the device's default time zone, so the weekday follows that zone. For
        // example, a ride at 00:30 UTC on a Tuesday is still Monday in any zone west of UTC.
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.setTime(date);
        String[] days = {"sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday"};
        // The minus one turns the 1-based Calendar value into an index, so SUNDAY (1) reads
        // days[0].
        return days[cal.get(java.util.Calendar.DAY_OF_WEEK) - 1];
    }
    
    /**
     * Buckets the hour into six-hour periods, for example 14 gives "afternoon"; a null time keeps
     * the "day" default.
     */
    private final String timeOfDayLabel(DateTime time) {
        String period = "day";
        // A null time leaves hour null, and each branch tests for null first so a null Integer is
        // never unboxed.
        Integer hour = time != null ? time.getHourOfDay() : null;
        
        // The ranges 0-5, 6-11, 12-17 and 18-23 cover every hour Joda can return, so "day"
        // survives only for a null time.
        if (hour != null && hour >= 0 && hour <= 5) period = "night";
        else if (hour != null && hour >= 6 && hour <= 11) period = "morning";
        else if (hour != null && hour >= 12 && hour <= 17) period = "afternoon";
        else if (hour != null && hour >= 18 && hour <= 23) period = "evening";
        return period;
    }
    
    /**
     * Page numbers start at 1 and become an offset, so page 3 with pageSize 20 asks for items from
     * offset 40; page 0 would give a negative offset.
     */
    public final Observable<Envelope<List<Ride>>> fetchRidesPage(int bikeId, int page, int pageSize) {
        // The single sort term is start_date with desc, so page 1 holds the rides with the latest
        // start dates.
        return KitConfig.getRestCalls().fetchAllRidesPaginated(
            bikeId, 
            (page - 1) * pageSize, 
            pageSize, 
            new String[]{"start_date;desc"}
        );
    }
    
    public final Observable<Ride> fetchRide(int rideId) {
        return KitConfig.getRestCalls().fetchRideWithId(rideId);
    }
    
    /**
     * Builds the ride locally and posts it under the same bikeId it carries.
     */
    public final Observable<Ride> createRide(int bikeId, Date startDate, Date endDate, String name, String type) {
        // Only these five fields are set; every other field keeps whatever new Ride() gives it.
        Ride ride = new Ride();
        ride.setBikeId(bikeId);
        ride.setStartDate(startDate);
        ride.setEndDate(endDate);
        ride.setName(name);
        ride.setRideType(type);
        return KitConfig.getRestCalls().createRide(bikeId, ride);
    }
    
    public final Observable<Ride> patchRide(Ride ride) {
        // The ride must carry its id, because getId picks the target of the call.
        return KitConfig.getRestCalls().patchRide(ride.getId(), ride);
    }
    
    public final Observable<Ride> patchPhoneRide(int bikeId, Ride ride) {
        // Same as patchRide, but the call is also given bikeId.
        return KitConfig.getRestCalls().patchPhoneRide(bikeId, ride.getId(), ride);
    }
    
    public final Observable<Integer> deleteRide(int rideId) {
        // The delete call carries an ActiveState set to ARCHIVED, and the reply is mapped by a
        // RideIdMapper built from rideId.
        return KitConfig.getRestCalls()
            .deleteRide(rideId, new com.privalio.ctkit.sdk.data.ActiveState(com.privalio.ctkit.sdk.data.ActiveState.ARCHIVED))
            .map(new RideIdMapper<>(rideId));
    }
    
    /**
     * Produces a key such as "ride_name_monday_morning" from the start date, read in the default
     * time zone by both Calendar and Joda.
     */
    public final String rideName(Ride ride) {
        // A ride starting on a Monday at 08:30 gives "ride_name_monday_morning". With a null start
        // date the weekday is "unknown", while Joda reads a null instant as the current time, so
        // the period comes from now.
        return "ride_name_" + weekdayName(ride.getStartDate()) + "_" + 
               timeOfDayLabel(new DateTime(ride.getStartDate()));
    }
}
