/*
 * Models one button read and written by Gson: its text, the arguments filled into that text, and
 * an action string.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CTActivityButtonModel(
        @Expose
        @SerializedName("text")
        var text: String,

        @Expose
        @SerializedName("text_args")
        var textArgs: ArrayList<String>,

        @Expose
        @SerializedName("action")
        var action: String
)
