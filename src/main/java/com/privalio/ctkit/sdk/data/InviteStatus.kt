/*
 * Wraps one required status string under the invite_status key.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InviteStatus(
    @Expose
    @SerializedName("invite_status")
    var status: String
)
