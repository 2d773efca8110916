/*
 * Holds location-history points on one source and the selected point on a second, drawn with its
 * own icon. Taps on features go through the base onFeatureClick, except taps on the selected
 * marker. Taps beside every feature go to the onEmptyClick set in init, which clears the selection
 * through setSelectedId. setSelectedId is the only place that rebuilds the selected source and
 * pushes it with updateSources.
 */
package com.privalio.map.overlay

import android.content.Context
import com.google.gson.JsonElement
import com.mapbox.geojson.Feature
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.Style
import com.privalio.axa.R
import com.privalio.ctkit.sdk.data.Location
import com.privalio.map.view.BaseMapFragment

/**
 * Draws the location-history points (ids are location ids); one point can be selected and is
 * drawn with its own marker. A tap beside the points drops the selection and calls onDeselect.
 */
class GestureComponent(private val fragment: BaseMapFragment<*>, style: Style, context: Context) :
    DealerListPresenter<Location, String>(style, context) {

    init {
        onEmptyClick = {
            if (selectedId != null) {
                // This only runs while something is selected, so onDeselect does not fire on every
                // empty tap.
                setSelectedId(null)
                // onDeselect is called after the mark is already gone from the map.
                onDeselect?.invoke()
            }
        }
    }

    override fun initSources() {
        sourceData[POINT_SOURCE] = ArrayList()
        sourceData[SELECTED_SOURCE] = ArrayList()
    }

    override fun addLayers() {
        addSymbolLayer(POINT_LAYER, POINT_SOURCE, POINT_ICON, R.drawable.ic_circle_indicator_location)
        addSymbolLayer(SELECTED_LAYER, SELECTED_SOURCE, SELECTED_ICON, R.drawable.ic_broken_marker)
    }

    override fun refreshSource() {
        addGeoJsonSource(style, POINT_SOURCE)
        addGeoJsonSource(style, SELECTED_SOURCE)
    }

    override fun convertItem(obj: Any?): Location = obj as Location

    override fun toIdString(jsonElement: JsonElement?): String? =
        if (jsonElement == null || jsonElement.isJsonNull) null else jsonElement.asString

    override fun updateItem(item: Any?) {
        val location = item as Location
        items.add(location)
        // Points are only appended here; the map sees them only after the sources are updated.
        sourceData[POINT_SOURCE]?.add(pointFeature(location.lat, location.lon, location.id))
    }

    override fun onFeatureClick(feature: Feature, latLng: LatLng) {
        // The selected marker lies on top of its point: report the id once, as a point tap.
        if (feature.getProperty("selected") != null) return
        super.onFeatureClick(feature, latLng)
    }

    /** Marks the point with this id as selected; null removes the mark. */
    fun setSelectedId(id: String?) {
        // The id is stored even when no item matches it.
        selectedId = id
        val selected = sourceData[SELECTED_SOURCE] ?: return
        selected.clear()
        // A null id, or an id that no item has, matches nothing and leaves the selected source
        // empty. Locations without an id can never be marked, and with duplicate ids the first one
        // wins.
        items.firstOrNull { it.id != null && it.id == id }?.let {
            val feature = pointFeature(it.lat, it.lon, it.id)
            // This property lets onFeatureClick tell the selected marker apart from the plain
            // point under it.
            feature.addBooleanProperty("selected", true)
            selected.add(feature)
        }
        updateSources()
    }

    companion object {
        private const val POINT_SOURCE = "LOCATION_POINT_SOURCE"
        private const val POINT_LAYER = "LOCATION_POINT_SYMBOL_LAYER"
        private const val POINT_ICON = "LOCATION_POINT_ICON"
        private const val SELECTED_SOURCE = "LOCATION_SELECTED_SOURCE"
        private const val SELECTED_LAYER = "LOCATION_SELECTED_SYMBOL_LAYER"
        private const val SELECTED_ICON = "LOCATION_SELECTED_ICON"
    }
}
