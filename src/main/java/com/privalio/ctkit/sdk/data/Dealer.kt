/*
 * Holds one dealer record as read from or written to JSON through Gson, each property bound to the
 * snake_case key given in its SerializedName.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only id, name and reference are declared non-null; the other eight properties are nullable, and
 * equality as a data class compares all eleven.
 */
data class Dealer(
        @Expose @SerializedName("id") var id: Int,
        @Expose @SerializedName("name") var name: String,
        @Expose @SerializedName("reference") var reference: String,
        @Expose @SerializedName("address") var address: String?,
        @Expose @SerializedName("postal_code") var postalCode: String?,
        @Expose @SerializedName("city") var city: String?,
        @Expose @SerializedName("email") var email: String?,
        @Expose @SerializedName("phone_number") var phoneNumber: String?,
        @Expose @SerializedName("website") var website: String?,
        @Expose @SerializedName("location") var location: LatLong?,
        @Expose @SerializedName("is_fixed") var isFixed: Boolean?
)
