/*
 * Shows dealers as symbol markers on one GeoJSON source built on DealerListPresenter. initSources
 * creates the empty feature list, addLayers binds a symbol layer and its icon to that source, and
 * updateItem appends one point per dealer. refreshSource hands the list to the style. A tapped
 * feature's id property comes back as a string and toIdString turns it into an Int.
 */
package com.privalio.map.overlay

import android.content.Context
import com.google.gson.JsonElement
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.privalio.axa.R
import com.privalio.ctkit.sdk.data.Dealer

/**
 * Draws the dealers that have a location (ids are dealer ids); the tapped dealer stays selected
 * until clearSelection.
 */
class DealerListView(private val map: MapboxMap, style: Style, context: Context) :
    DealerListPresenter<Dealer, Int>(style, context) {

    override fun initSources() {
        sourceData[DEALER_SOURCE] = ArrayList()
    }

    override fun addLayers() {
        addSymbolLayer(DEALER_LAYER, DEALER_SOURCE, DEALER_ICON, R.drawable.ic_broken_marker)
    }

    override fun refreshSource() {
        addGeoJsonSource(style, DEALER_SOURCE)
    }

    override fun convertItem(obj: Any?): Dealer = obj as Dealer

    /**
     * The id is stored as a string property, so "42" gives 42, and a non-numeric value gives null
     * instead of throwing.
     */
    override fun toIdString(jsonElement: JsonElement?): Int? =
        if (jsonElement == null || jsonElement.isJsonNull) null else jsonElement.asString.toIntOrNull()

    override fun updateItem(item: Any?) {
        val dealer = item as Dealer
        // Every dealer is kept in items, but a dealer without a location gets no feature and so
        // can never be tapped on the map.
        items.add(dealer)
        dealer.location?.let { sourceData[DEALER_SOURCE]?.add(pointFeature(it.lat, it.lon, dealer.id.toString())) }
    }

    fun clearSelection() {
        // Only the stored id changes here; this call updates no source.
        selectedId = null
    }

    companion object {
        private const val DEALER_SOURCE = "DEALER_SOURCE"
        private const val DEALER_LAYER = "DEALER_SYMBOL_LAYER"
        private const val DEALER_ICON = "DEALER_ICON"
    }
}
