/*
 * Holds one page with a nullable title, body and image URL, mapped by Gson; the image field reads
 * from the key "imageURL".
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CTContentPageModel(
        @Expose
        @SerializedName("title")
        var title: String?,
        @Expose
        @SerializedName("body")
        var body: String?,
        @Expose
        @SerializedName("imageURL")
        var imageURL: String?
)
