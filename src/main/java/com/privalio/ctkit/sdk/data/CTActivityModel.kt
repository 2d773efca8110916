package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Class represent activity data model
 */
data class CTActivityModel(
        @Expose @SerializedName("id") var id: String,
        @Expose @SerializedName("header") var header: String,
        @Expose @SerializedName("header_args") var headerArgs: ArrayList<String>,
        @Expose @SerializedName("sub_header") var subheader: String,
        @Expose @SerializedName("sub_header_args") var subHeaderArgs: ArrayList<String>,
        @Expose @SerializedName("text") var text: String?,
        @Expose @SerializedName("text_args") var textArgs: ArrayList<String>,
        @Expose @SerializedName("button") var button: CTActivityButtonModel?,
        @Expose @SerializedName("icon_url") var iconUrl: String?,
        @Expose @SerializedName("is_featured") var isFeatured: Boolean,
        @Expose @SerializedName("is_dismissable") var isDismissable: Boolean,
        @Expose @SerializedName("language") var language: String?,
        @Expose @SerializedName("creation_date") var creationDate: Date
)
