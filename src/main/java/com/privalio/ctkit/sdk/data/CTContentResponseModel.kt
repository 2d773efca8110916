/*
 * Wraps one non-null content string and carries no Gson annotations.
 */
package com.privalio.ctkit.sdk.data

data class CTContentResponseModel(
        var content: String
)
