/*
 * A map component that only fills one feature list and never registers a source or layer.
 * updateSources therefore pushes nothing to the style for it, while its point features still count
 * in the inherited bounds.
 */
package com.privalio.map.overlay

import android.content.Context
import com.google.gson.JsonElement
import com.mapbox.mapboxsdk.maps.Style
import com.privalio.ctkit.sdk.data.Location

/**
 * Holds the locations the camera should keep in view; it draws nothing itself.
 */
class CameraControlComponent(style: Style, context: Context) : DealerListPresenter<Location, String>(style, context) {

    override fun initSources() {
        // The list must exist before updateItem runs; the null-safe add there would otherwise drop
        // every point silently.
        sourceData[CAMERA_SOURCE] = ArrayList()
    }

    override fun addLayers() {}

    override fun refreshSource() {}

    override fun convertItem(obj: Any?): Location = obj as Location

    override fun toIdString(jsonElement: JsonElement?): String? =
        if (jsonElement == null || jsonElement.isJsonNull) null else jsonElement.asString

    override fun updateItem(item: Any?) {
        val location = item as Location
        items.add(location)
        // Each location becomes a point tagged with its id, and a location added twice appears
        // twice.
        sourceData[CAMERA_SOURCE]?.add(pointFeature(location.lat, location.lon, location.id))
    }

    companion object {
        private const val CAMERA_SOURCE = "CAMERA_SOURCE"
    }
}
