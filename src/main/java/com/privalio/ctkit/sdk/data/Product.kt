/*
 * Describes a product as Gson-mapped fields: display texts and a logo URL, price and activation
 * fee in a currency, duration and interval figures, product and insurance types, and provider and
 * child product ids. Each property is bound to the JSON key in its SerializedName, and @Expose
 * takes effect only when Gson is built to require it.
 */
package com.privalio.ctkit.sdk.data

import com.privalio.registration.enums.ProductType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON leave numbers at 0 and texts and
 * types null. insuranceType is filled from the insurance_id key, not from a key named after the
 * type. childProduct is the only val, so it cannot change after construction.
 */
data class Product(@Expose
                   @SerializedName("id")
                   var id: Int = 0,
                   @Expose
                   @SerializedName("title")
                   var title: String? = null,
                   @Expose
                   @SerializedName("subtitle")
                   var subtitle: String? = null,
                   @Expose
                   @SerializedName("description")
                   var description: String? = null,
                   @Expose
                   @SerializedName("logo_url")
                   var logoUrl: String? = null,
                   @Expose
                   @SerializedName("price")
                   var price: Double = 0.0,
                   @Expose
                   @SerializedName("activation_fee")
                   var activationFee: Double = 0.0,
                   @Expose
                   @SerializedName("currency")
                   var currency: String? = null,
                   @Expose
                   @SerializedName("min_duration")
                   var minDuration: Int = 0,
                   @Expose
                   @SerializedName("interval")
                   var interval: Int = 0,
                   @Expose
                   @SerializedName("type")
                   var type: ProductType? = null,
                   @Expose
                   @SerializedName("insurance_id")
                   var insuranceType: InsuranceType? = null,
                   @Expose
                   @SerializedName("provider_id")
                   var providerId: Int = 0,
                   @Expose
                   @SerializedName("child_product")
                   val childProduct: Int = 0)
