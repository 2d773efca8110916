/*
 * Holds a bike record read from JSON through Gson, with each property mapped by @SerializedName to
 * a snake_case key such as "is_requesting_user_owner" for isOwner. When Gson is built to honour
 * @Expose, every property is read in, but only name, keyNumber, bikeImageUrl, colorHex and
 * bluetoothName are written out. So a serialized Bike carries only these five user-editable
 * values, while ids, location, odometer, theft and ride state arrive only from parsing.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor
 * that Gson can call. A JSON key that is missing therefore leaves the default in place: ids and
 * odo stay 0, isOwner and stolen stay false, sos stays false, and the rest stay null. Only id and
 * userId are val; callers can change any other property after parsing, for example setting name
 * before serializing.
 */
data class Bike(
        @SerializedName("id")
        @Expose(serialize = false)
        val id: Int = 0,

        @SerializedName("user_id")
        @Expose(serialize = false)
		    val userId: Int = 0,

        @SerializedName("name")
        @Expose
        var name: String? = null,

        @SerializedName("is_requesting_user_owner")
        @Expose(serialize = false)
        var isOwner: Boolean = false,

        @SerializedName("linked_users")
        @Expose(serialize = false)
		    var users: List<BasicUser>? = null,

        @SerializedName("last_location")
        @Expose(serialize = false)
        var lastLocation: Location? = null,

        @SerializedName("activation_code")
        @Expose(serialize = false)
        var activationCode: String? = null,

        @SerializedName("odometer")
        @Expose(serialize = false)
        var odo: Int = 0,

        @SerializedName("is_stolen")
        @Expose(serialize = false)
        var stolen: Boolean = false,

        @SerializedName("key_number")
        @Expose
        var keyNumber: String? = null,

        @SerializedName("geofences")
        @Expose(serialize = false)
        var geofences: List<Geofence>? = null,

        @SerializedName("bike_image_url")
        @Expose
        var bikeImageUrl: String? = null,

        @SerializedName("sos")
        @Expose(serialize = false)
        var sos: Boolean? = false,

        @SerializedName("cut_off_state")
        @Expose(serialize = false)
        var cutOffState: Int? = null,

        @SerializedName("imei")
        @Expose(serialize = false)
        var imei: String? = null,

        @SerializedName("color_hex")
        @Expose
        var colorHex: String? = null,

        @SerializedName("owning_user")
        @Expose(serialize = false)
        var owningUser: BasicUser? = null,

        @SerializedName("type")
        @Expose(serialize = false)
        var bikeType: String? = null,

        @SerializedName("frame_number")
        @Expose(serialize = false)
        var frameNumber: String? = null,

        @SerializedName("blepass")
        @Expose(serialize = false)
        var bluetoothPassword: String? = null,

        @SerializedName("blename")
        @Expose
        var bluetoothName: String? = null,

        @SerializedName("invite_code_uri")
        @Expose(serialize = false)
        var inviteCodeUri: String? = null,

        @SerializedName("article_number")
        @Expose(serialize = false)
        var articleNumber: String? = null,

        @SerializedName("creation_date")
        @Expose(serialize = false)
        var creationDate: Date? = null,

        @SerializedName("dealer_id")
        @Expose(serialize = false)
        var dealerId: Int? = null,

        @SerializedName("ride_in_progress")
        @Expose(serialize = false)
        var rideInProgress: Boolean? = null,

        @SerializedName("current_ride_user_id")
        @Expose(serialize = false)
        var currentRideUserId: Int? = null

)
