/*
 * Models an article number, its URL-encoded form and a bike type id, all read from JSON.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * When Gson honours Expose, serialize = false leaves all three fields out of written JSON but
 * still reads them in.
 */
data class ArticleNumberBikeType(

        @SerializedName("article_number")
        @Expose(serialize = false)
        var articleNumber: String,

        @SerializedName("article_number_url_encoded")
        @Expose(serialize = false)
        var articleNumberUrlEncoded: String,

        @SerializedName("bike_type_id")
        @Expose(serialize = false)
        var bikeTypeId: Int


)
