package com.privalio.component.troubleshooting.service.model

import com.google.gson.annotations.SerializedName

/** Contains the indicator and description of the current system status
 */
data class Status(
        @SerializedName("indicator")
        var indicator: String,
        @SerializedName("description")
        var description: String
)
