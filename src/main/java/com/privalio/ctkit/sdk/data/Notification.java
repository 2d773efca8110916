/*
 * Holds one notification as Gson maps it from JSON: an id, a type, an event, a message, a bike id
 * and a list of arguments. No constructor is declared, so numeric fields start at 0 and the others
 * at null until set or parsed. BIKE_ID holds the same text as the bikeId key, and the Companion
 * instance adds no members.
 */
package com.privalio.ctkit.sdk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Notification {

    /**
     * The element type is only Object, so with default settings Gson builds each element from its
     * JSON value, for instance a Double for a number.
     */
    @Expose
    @SerializedName("arguments")
    private Object[] arguments;

    @Expose
    @SerializedName("bikeId")
    private int bikeId;

    @Expose
    @SerializedName("event")
    private String event;

    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("type")
    private String type;

    public static final String BIKE_ID = "bikeId";
    public static final Companion Companion = new Companion(null);

    public final Object[] getArguments() {
        return this.arguments;
    }

    public final int getBikeId() {
        return this.bikeId;
    }

    public final String getEvent() {
        return this.event;
    }

    public final long getId() {
        return this.id;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getType() {
        return this.type;
    }

    public final void setArguments(Object[] arguments) {
        this.arguments = arguments;
    }

    public final void setBikeId(int bikeId) {
        this.bikeId = bikeId;
    }

    public final void setEvent(String event) {
        this.event = event;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is unused; it only gives a public path to the private constructor
         * for the static Companion field.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
