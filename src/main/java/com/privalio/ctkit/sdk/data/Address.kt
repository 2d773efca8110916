/*
 * Holds an address as a Gson model, with each property bound to a snake_case JSON key and exposed
 * in both directions.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Address() builds an empty instance; houseNumber is the only
 * non-null field and starts at 0.
 */
data class Address(

        @SerializedName("postcode")
        @Expose
        var postcode: String? = null,

        @SerializedName("house_number")
        @Expose
        var houseNumber: Int = 0,

        @SerializedName("addition")
        @Expose
        var addition: String? = null,

        @SerializedName("country_code")
        @Expose
        var countryCode: String? = null,

        @SerializedName("street")
        @Expose
        var street: String? = null,

        @SerializedName("city_name")
        @Expose
        var cityName: String? = null,

        @SerializedName("province_name")
        @Expose
        var provinceName: String? = null
)
