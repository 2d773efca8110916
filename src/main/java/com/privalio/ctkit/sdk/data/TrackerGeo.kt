/*
 * Gson model pairing an optional float array of coordinates with a type that defaults to "Point".
 * Its equality, hash and string forms are overridden so instances with equal array contents match.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrackerGeo(

    @SerializedName("coordinates")
    @Expose
    var coordinates: Array<Float>? = null,

    @SerializedName("type")
    @Expose
    var type: String? = "Point"

) {

    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TrackerGeo

        // Two null arrays count as equal; a null array never equals a non-null one.
        if (coordinates != null) {
            if (other.coordinates == null) return false
            if (!coordinates!!.contentEquals(other.coordinates!!)) return false
        } else if (other.coordinates != null) return false

        return type == other.type
    }

    override fun hashCode(): Int {
        // The hash is built from the array contents, so equal instances hash alike; a null field
        // adds 0.
        var result = coordinates?.contentHashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TrackerGeo(coordinates=" + java.util.Arrays.toString(coordinates) + ", type=" + type + ")"
    }
}
