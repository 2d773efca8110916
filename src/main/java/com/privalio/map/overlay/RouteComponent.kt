/*
 * Shows a ride's locations as point markers on one source through DealerListPresenter.
 * drawLocations and setLocation both go through setItems, and updateItem appends one point per
 * location. Taps come back as the string id of the tapped feature and go out through onIdSelected.
 */
package com.privalio.map.overlay

import android.content.Context
import com.google.gson.JsonElement
import com.mapbox.mapboxsdk.maps.Style
import com.privalio.axa.R
import com.privalio.ctkit.sdk.data.Location
import com.privalio.map.view.BaseMapFragment

/**
 * Draws a ride's track as its location points (ids are location ids) or, without a track, a
 * single location; a tapped point is reported through onIdSelected.
 */
class RouteComponent(private val fragment: BaseMapFragment<*>, style: Style, context: Context) :
    DealerListPresenter<Location, String>(style, context) {

    init {
        // The lambda reads onIdSelected only when a tap arrives, so a listener set after
        // construction is used; a tap that yields no id is dropped.
        onItemClick = { id -> id?.let { onIdSelected?.invoke(it) } }
    }

    /**
     * With no listener set, taps are ignored.
     */
    var onIdSelected: ((String) -> Unit)? = null

    override fun initSources() {
        sourceData[ROUTE_SOURCE] = ArrayList()
    }

    override fun addLayers() {
        addSymbolLayer(ROUTE_LAYER, ROUTE_SOURCE, ROUTE_ICON, R.drawable.ic_circle_indicator_location)
    }

    override fun refreshSource() {
        addGeoJsonSource(style, ROUTE_SOURCE)
    }

    override fun convertItem(obj: Any?): Location = obj as Location

    override fun toIdString(jsonElement: JsonElement?): String? =
        if (jsonElement == null || jsonElement.isJsonNull) null else jsonElement.asString

    override fun updateItem(item: Any?) {
        val location = item as Location
        items.add(location)
        // Locations keep the order given, with one marker each, duplicates included.
        sourceData[ROUTE_SOURCE]?.add(pointFeature(location.lat, location.lon, location.id))
    }

    /** Draws the track points in order; with notify the map source is updated at once. */
    @JvmOverloads
    fun drawLocations(locations: List<Location>, notify: Boolean = true) = setItems(locations, notify)

    /** Shows just this one location. */
    fun setLocation(location: Location) = setItems(listOf(location))

    companion object {
        private const val ROUTE_SOURCE = "ROUTE_SOURCE"
        private const val ROUTE_LAYER = "ROUTE_SYMBOL_LAYER"
        private const val ROUTE_ICON = "ROUTE_ICON"
    }
}
