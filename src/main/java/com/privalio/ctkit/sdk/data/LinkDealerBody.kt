/*
 * Request body holding dealer_id, which is nullable but defaults to 0.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LinkDealerBody(
    @Expose
    @SerializedName("dealer_id")
    val dealerId: Int? = 0
)
