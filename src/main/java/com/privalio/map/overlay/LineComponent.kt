/*
 * Builds one LineString feature from the locations in the order they were added and keeps it in
 * LINE_SOURCE, which refreshSource registers with the style. No layer of its own is added, and
 * taps resolve to string ids like the other location overlays.
 */
package com.privalio.map.overlay

import android.content.Context
import com.google.gson.JsonElement
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.maps.Style
import com.privalio.ctkit.sdk.data.Location

/**
 * Keeps a line through the given locations in its own source, for the map bounds and for
 * layers of the style that draw the source.
 */
class LineComponent(style: Style, context: Context) : DealerListPresenter<Location, String>(style, context) {

    override fun initSources() {
        sourceData[LINE_SOURCE] = ArrayList()
    }

    override fun addLayers() {}

    override fun refreshSource() {
        addGeoJsonSource(style, LINE_SOURCE)
    }

    override fun convertItem(obj: Any?): Location = obj as Location

    override fun toIdString(jsonElement: JsonElement?): String? =
        if (jsonElement == null || jsonElement.isJsonNull) null else jsonElement.asString

    override fun updateItem(item: Any?) {
        items.add(item as Location)
        val features = sourceData[LINE_SOURCE] ?: return
        // The whole line is rebuilt from all items on every call, so the one feature always runs
        // through every location added so far.
        features.clear()
        // A LineString needs at least two positions. With one location the source stays empty;
        // with three it holds one line through all three.
        if (items.size > 1) {
            // GeoJSON points take longitude first, then latitude.
            features.add(Feature.fromGeometry(LineString.fromLngLats(items.map { Point.fromLngLat(it.lon, it.lat) })))
        }
    }

    companion object {
        private const val LINE_SOURCE = "LINE_SOURCE"
    }
}
