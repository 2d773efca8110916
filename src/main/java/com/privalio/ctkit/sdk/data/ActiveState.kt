/*
 * Maps the JSON field active_state to an Int through Gson, with named codes for its values.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ActiveState(
        @SerializedName("active_state")
        @Expose
        var activeState: Int
) {
    /**
     * Nothing restricts activeState to these three codes.
     */
    companion object {
        const val ENABLED = 0
        const val DISABLED = 1
        const val ARCHIVED = 2
    }
}
