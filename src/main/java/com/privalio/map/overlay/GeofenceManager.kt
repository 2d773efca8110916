/*
 * Draws geofence centres on one source and a single picked location on a second, and moves the
 * camera onto geofence circles. Every change to items, selectedId or displayMode ends in redraw,
 * which rebuilds the geofence features from scratch and pushes them with updateSources.
 * selectLocation touches only its own source and leaves the geofences alone. Camera moves take
 * their bounds from MapUtils.circleBounds, so a geofence without a centre never moves the camera.
 */
package com.privalio.map.overlay

import android.app.Activity
import android.content.Context
import com.google.gson.JsonElement
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.privalio.axa.R
import com.privalio.ctkit.sdk.data.Geofence
import com.privalio.ctkit.sdk.data.Location
import com.privalio.util.MapUtils

/**
 * Marker component: draws the geofences (one marker per centre, ids are geofence ids), keeps the
 * selected geofence, moves the camera to a geofence and can mark a single selected location.
 */
class GeofenceManager(private val map: MapboxMap, style: Style, context: Context) :
    DealerListPresenter<Geofence, Int>(style, context) {

    /** 0 shows all geofences, 1 only the selected one, 2 none. */
    var displayMode = 0
        /**
         * Writes go through setDisplayMode, showGeofenceDetails, openGeofence and clear, so each
         * of them decides when to redraw.
         */
        private set

    override fun initSources() {
        sourceData[GEOFENCE_SOURCE] = ArrayList()
        sourceData[SELECTED_LOCATION_SOURCE] = ArrayList()
    }

    override fun addLayers() {
        addSymbolLayer(GEOFENCE_LAYER, GEOFENCE_SOURCE, GEOFENCE_ICON, R.drawable.ic_circle_indicator_location)
        addSymbolLayer(SELECTED_LOCATION_LAYER, SELECTED_LOCATION_SOURCE, SELECTED_LOCATION_ICON, R.drawable.ic_broken_marker)
    }

    override fun refreshSource() {
        addGeoJsonSource(style, GEOFENCE_SOURCE)
        addGeoJsonSource(style, SELECTED_LOCATION_SOURCE)
    }

    override fun convertItem(obj: Any?): Geofence = obj as Geofence

    override fun toIdString(jsonElement: JsonElement?): Int? =
        if (jsonElement == null || jsonElement.isJsonNull) null else jsonElement.asString.toIntOrNull()

    override fun updateItem(item: Any?) {
        val geofence = item as Geofence
        items.add(geofence)
        // The feature list is rebuilt from all items rather than appended to, so the current
        // display mode also filters the new geofence.
        redraw()
    }

    @JvmOverloads
    fun addGeofences(geofences: List<Geofence>, notify: Boolean = true) = setItems(geofences, notify)

    fun setOnSelectListener(listener: ((Int?) -> Unit)?) {
        onItemClick = listener
    }

    fun setSelectedGeofenceId(id: Int) {
        selectedId = id
        // The redraw is needed so that in display mode 1 the marker moves to the newly selected
        // geofence.
        redraw()
    }

    fun setMapInteractive(interactive: Boolean) {
        // With false every map gesture is off, but the camera still moves through scrollTo and
        // moveTo.
        map.uiSettings.setAllGesturesEnabled(interactive)
    }

    fun setDisplayMode(mode: Int, redraw: Boolean) {
        displayMode = mode
        // With redraw false, the markers keep the old mode until the next redraw.
        if (redraw) redraw()
    }

    /** Fits the camera to the geofence at the position, or to all geofences when there is none. */
    fun scrollTo(position: Int = 0, animate: Boolean) {
        val geofence = items.getOrNull(position)
        // A geofence at the position that has no centre has no bounds, so the method returns
        // without falling back to the bounds of all geofences; null overall bounds also leave the
        // camera where it is.
        val bounds = (if (geofence != null) geofenceBounds(geofence) else bounds) ?: return
        // PADDING keeps 80 pixels free on every side of the fitted bounds.
        val update = CameraUpdateFactory.newLatLngBounds(bounds, PADDING)
        if (animate) map.animateCamera(update) else map.moveCamera(update)
    }

    /** Selects the geofence, shows only it and moves the camera onto its circle. */
    fun showGeofenceDetails(activity: Activity, geofence: Geofence, padding: Int, animate: Boolean) {
        // An item that already holds this id is kept as it is, so it is not added twice; the
        // marker is drawn from the kept item while the camera uses the argument.
        if (items.none { it.id == geofence.id }) items.add(geofence)
        selectedId = geofence.id
        displayMode = 1
        redraw()
        moveTo(activity, geofence, padding, animate)
    }

    /** Shows the geofence being edited (a new one has id 0) on its own and moves the camera to it. */
    fun openGeofence(activity: Activity, geofence: Geofence, targetId: Int, animate: Boolean) {
        // All other geofences are dropped, so only the edited one is drawn and matches the
        // selection.
        items.clear()
        items.add(geofence)
        selectedId = geofence.id
        displayMode = 1
        redraw()
        // A padding of 0 makes moveTo keep a tenth of the screen width free.
        moveTo(activity, geofence, 0, animate)
    }

    /** Marks one location (e.g. a tapped ride point); the geofences stay as they are. */
    fun selectLocation(location: Location) {
        sourceData[SELECTED_LOCATION_SOURCE]?.apply {
            clear()
            // Clearing first keeps at most one marker in this source, and the location id becomes
            // the feature id.
            add(pointFeature(location.lat, location.lon, location.id))
        }
        // The geofence source is pushed again too, unchanged.
        updateSources()
    }

    override fun clear() {
        super.clear()
        // Going back to mode 0 means the next geofences to be set are all shown, not only a
        // leftover selection.
        displayMode = 0
    }

    private fun moveTo(activity: Activity, geofence: Geofence, padding: Int, animate: Boolean) {
        val bounds = geofenceBounds(geofence) ?: return
        // Without an explicit padding a tenth of the screen width is kept free around the circle.
        val pad = if (padding > 0) padding else activity.resources.displayMetrics.widthPixels / 10
        // Example: on a screen 1080 pixels wide the padding is 108; any padding of 0 or less takes
        // this path.
        val update = CameraUpdateFactory.newLatLngBounds(bounds, pad)
        if (animate) map.animateCamera(update) else map.moveCamera(update)
    }

    private fun redraw() {
        val features = sourceData[GEOFENCE_SOURCE] ?: return
        // Clearing first drops the markers of geofences that were removed or are now filtered out.
        features.clear()
        items.filter {
            when (displayMode) {
                0 -> true
                // Example: with mode 1 and selectedId 7 only geofence 7 keeps a marker, and with
                // no selection nothing matches and the source stays empty.
                1 -> it.id == selectedId
                else -> false
            }
        }.forEach { geofence ->
            geofence.center?.let { features.add(pointFeature(it.lat, it.lon, geofence.id.toString())) }
        }
        updateSources()
    }

    private fun geofenceBounds(geofence: Geofence): LatLngBounds? {
        // A geofence without a centre yields null, which callers take as a reason not to move the
        // camera.
        val center = geofence.center ?: return null
        // The radius is widened to Double for MapUtils.circleBounds, together with the centre's
        // latitude and longitude.
        return MapUtils.INSTANCE.circleBounds(geofence.radius.toDouble(), center.lat, center.lon)
    }

    companion object {
        private const val GEOFENCE_SOURCE = "GEOFENCE_SOURCE"
        private const val GEOFENCE_LAYER = "GEOFENCE_SYMBOL_LAYER"
        private const val GEOFENCE_ICON = "GEOFENCE_ICON"
        private const val SELECTED_LOCATION_SOURCE = "SELECTED_LOCATION_SOURCE"
        private const val SELECTED_LOCATION_LAYER = "SELECTED_LOCATION_SYMBOL_LAYER"
        private const val SELECTED_LOCATION_ICON = "SELECTED_LOCATION_ICON"
        private const val PADDING = 80
    }
}
