/*
 * Holds one bike model as Gson reads and writes it, with its nested feature flags, second-factor
 * location details, images and free-form characteristics. Every field here is exposed both ways. A
 * Gson honouring Expose still writes a non-null features as an empty object, because BikeFeatures
 * fields are never serialized.
 */
package com.privalio.ctkit.sdk.data

import com.privalio.registration.enums.RegistrationFlow
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BikeType(
        @Expose
        @SerializedName("id")
        val id: Int = 0,

        @Expose
        @SerializedName("name")
        var name: String? = null,

        @Expose
        @SerializedName("registration_flow")
        var registrationFlow: RegistrationFlow? = null,

        @Expose
        @SerializedName("second_factor_location_translation_key")
        var secondFactorTranslationKey: String? = null,

        @Expose
        @SerializedName("second_factor_location_image")
        var secondFactorLocationImage: String? = null,

        @Expose
        @SerializedName("images")
        var images: List<String> = ArrayList(),

        @Expose
        @SerializedName("features")
        var features: BikeFeatures? = null,

        @Expose
        @SerializedName("characteristics")
        val characteristics: Map<String, String>? = HashMap()
)
