/*
 * Holds a button's label and action string, mapped by Gson from "text" and "action"; neither is
 * nullable.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CTContentButtonModel (
        @Expose
        @SerializedName("text")
         var text : String,

        @Expose
        @SerializedName("action")
        var action : String
)
