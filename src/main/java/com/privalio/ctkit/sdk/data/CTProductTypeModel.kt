/*
 * Describes one product subscription for Gson, with its start and end dates, cancelled and active
 * flags, insurance and logo URL.
 */
package com.privalio.ctkit.sdk.data

import com.privalio.registration.enums.ProductType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only productType is non-null, read from the product_type_id key. No field has a default, so a
 * Kotlin caller must pass every argument, even the nullable ones.
 */
data class CTProductTypeModel(
        @Expose
        @SerializedName("start_date")
        var startDate: Date?,
        @Expose
        @SerializedName("end_date")
        var endDate: Date?,
        @Expose
        @SerializedName("cancelled")
        var cancelled: Boolean?,
        @Expose
        @SerializedName("product_type_id")
        var productType: ProductType,
        @Expose
        @SerializedName("insurance")
        var insurance: Insurance?,
        @Expose
        @SerializedName("logo_url")
        var logoUrl: String?,
        @Expose
        @SerializedName("active")
        var active: Boolean?
)
