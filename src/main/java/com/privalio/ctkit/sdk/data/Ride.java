/*
 * Represents one recorded ride as Gson maps it: timings, distance, speed, calories, CO2, rating,
 * owning user and bike, and weather. Most fields are @Expose(serialize = false), so when Gson
 * honours @Expose they are read from JSON but not written; only activeState, name, rating and
 * rideType go out. Rides sort newest first through compareTo, which needs a start date on every
 * ride it compares. The RIDE_TYPE_ constants are string values, but setRideType accepts any
 * string, so nothing ties rideType to them. No constructor is declared, so fields start at Java
 * defaults.
 */
package com.privalio.ctkit.sdk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Ride implements Comparable<Ride> {
    public static final String RIDE_TYPE_GENERATED = "ride.type.generated";
    public static final String RIDE_TYPE_LEISURE = "ride.type.leisure";
    public static final String RIDE_TYPE_OTHER = "ride.type.other";
    public static final String RIDE_TYPE_SCHOOL = "ride.type.school";
    public static final String RIDE_TYPE_SHOP = "ride.type.shop";
    public static final String RIDE_TYPE_WORK = "ride.type.work";
    public static final Companion Companion = new Companion(null);
    /**
     * One of the four fields written on output. Being an Integer, it can be null, and under Gson's
     * default settings a null is left out rather than written.
     */
    @Expose
    @SerializedName("active_state")
    private Integer activeState;
    @Expose(serialize = false)
    @SerializedName("active_time")
    private Integer activeTime;
    /**
     * Parsed as an int, unlike the double metrics beside it, so the JSON value has to be a whole
     * number.
     */
    @Expose(serialize = false)
    @SerializedName("avg_speed")
    private int averageSpeed;
    @Expose(serialize = false)
    @SerializedName("bike_id")
    private int bikeId;
    @Expose(serialize = false)
    @SerializedName("calories")
    private double calories;
    @Expose(serialize = false)
    @SerializedName("co2")
    private double co2;
    @Expose(serialize = false)
    @SerializedName("creation_date")
    private Date creationDate;
    @Expose(serialize = false)
    @SerializedName("distance_traveled")
    private double distanceTraveled;
    @Expose(serialize = false)
    @SerializedName("end_date")
    private Date endDate;
    @Expose(serialize = false)
    @SerializedName("error_mask")
    private Integer errorMask;
    @Expose(serialize = false)
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("rating")
    private Integer rating;
    @Expose
    @SerializedName("ride_type")
    private String rideType;
    @Expose(serialize = false)
    @SerializedName("start_date")
    private Date startDate;
    /**
     * Has a getter but no setter, so within this class only parsing fills it.
     */
    @Expose(serialize = false)
    @SerializedName("user")
    private User user;
    @Expose(serialize = false)
    @SerializedName("user_id")
    private int userId;
    @Expose(serialize = false)
    @SerializedName("weather_info")
    private Weather weather;

    // Newest first: compares the other ride's start date against this one.
    @Override
    public int compareTo(Ride other) {
        // A null argument fails here with an exception.
        Intrinsics.checkNotNullParameter(other, "other");
        Date otherStartDate = other.startDate;
        // The other ride must have a start date; a null one fails here with an exception instead
        // of being sorted to either end.
        Intrinsics.checkNotNull(otherStartDate);
        // The operands are reversed to give descending order. If other started later than this
        // ride, the result is positive, so sorting puts the later ride first. A null start date on
        // this ride makes Date.compareTo throw a NullPointerException.
        return otherStartDate.compareTo(this.startDate);
    }


    public final Integer getActiveState() {
        return this.activeState;
    }

    public final Integer getActiveTime() {
        return this.activeTime;
    }

    public final int getAverageSpeed() {
        return this.averageSpeed;
    }

    public final int getBikeId() {
        return this.bikeId;
    }

    public final double getCalories() {
        return this.calories;
    }

    public final double getCo2() {
        return this.co2;
    }

    public final Date getCreationDate() {
        return this.creationDate;
    }

    public final double getDistanceTraveled() {
        return this.distanceTraveled;
    }

    public final Date getEndDate() {
        return this.endDate;
    }

    public final Integer getErrorMask() {
        return this.errorMask;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getRating() {
        return this.rating;
    }

    public final String getRideType() {
        return this.rideType;
    }

    public final Date getStartDate() {
        return this.startDate;
    }

    public final User getUser() {
        return this.user;
    }

    public final int getUserId() {
        return this.userId;
    }

    public final Weather getWeather() {
        return this.weather;
    }

    public final void setActiveState(Integer activeState) {
        this.activeState = activeState;
    }

    public final void setActiveTime(Integer activeTime) {
        this.activeTime = activeTime;
    }

    public final void setAverageSpeed(int averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public final void setBikeId(int bikeId) {
        this.bikeId = bikeId;
    }

    public final void setCalories(double calories) {
        this.calories = calories;
    }

    public final void setCo2(double co2) {
        this.co2 = co2;
    }

    public final void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public final void setDistanceTraveled(double distanceTraveled) {
        this.distanceTraveled = distanceTraveled;
    }

    public final void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public final void setErrorMask(Integer errorMask) {
        this.errorMask = errorMask;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setRating(Integer rating) {
        this.rating = rating;
    }

    public final void setRideType(String rideType) {
        this.rideType = rideType;
    }

    public final void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public final void setUserId(int userId) {
        this.userId = userId;
    }

    public final void setWeather(Weather weather) {
        this.weather = weather;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
