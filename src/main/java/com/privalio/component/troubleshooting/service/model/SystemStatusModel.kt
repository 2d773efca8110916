package com.privalio.component.troubleshooting.service.model

import com.google.gson.annotations.SerializedName

/** Contains the system status as received in the status response
 */
data class SystemStatusModel(
        @SerializedName("status")
        var status: Status
)
