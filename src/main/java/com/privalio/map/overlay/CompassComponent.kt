/*
 * Draws one range at a time. showRange clears the previous range, keeps the model as the only item
 * and starts an isoline request. The request runs on the io scheduler, and its result is handled
 * on the main thread. That result replaces the source's features with a polygon and a centre
 * point, then fits the camera to them. Only the latest request is kept, so an earlier, slower one
 * cannot overwrite a newer range. Taps on any of its features reach onClick through the base
 * class, without the id.
 */
package com.privalio.map.overlay

import android.app.Activity
import com.google.gson.JsonElement
import com.mapbox.geojson.Feature
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.privalio.axa.R
import com.privalio.isoline.IsolineClient
import com.privalio.range.model.RangeModel
import com.privalio.util.MapUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Range component: fetches the riding-range isoline around the bike and draws it; a tap on the
 * drawn range calls onClick. When no isoline comes back the model's onNoRangeFound is called.
 */
class CompassComponent(private val map: MapboxMap, style: Style, private val activity: Activity) :
    DealerListPresenter<RangeModel, String>(style, activity) {

    var onClick: (() -> Unit)? = null
    private var disposable: Disposable? = null

    init {
        // The base callback receives the tapped id, which is dropped here; onClick is read at tap
        // time, so it may be set after construction.
        onItemClick = { onClick?.invoke() }
    }

    override fun initSources() {
        sourceData[RANGE_SOURCE] = ArrayList()
    }

    override fun addLayers() {
        addSymbolLayer(RANGE_LAYER, RANGE_SOURCE, RANGE_ICON, R.drawable.ic_circle_indicator_location)
    }

    override fun refreshSource() {
        addGeoJsonSource(style, RANGE_SOURCE)
    }

    override fun convertItem(obj: Any?): RangeModel = obj as RangeModel

    override fun toIdString(jsonElement: JsonElement?): String? =
        if (jsonElement == null || jsonElement.isJsonNull) null else jsonElement.asString

    override fun updateItem(item: Any?) {
        showRange(item as RangeModel)
    }

    /** Replaces the shown range by the isoline of this model (range in metres). */
    fun showRange(model: RangeModel) {
        // Disposing first cuts off the result of any earlier request, so an older range is not
        // drawn after a newer one starts.
        disposable?.dispose()
        // clear empties every feature list and pushes the empty sources, so the old range
        // disappears while the new one loads.
        clear()
        items.add(model)
        val location = model.location
        disposable = IsolineClient.INSTANCE.fetchIsolines(activity, location, model.range)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ polygons ->
                val exterior = polygons?.getOrNull(0)
                // A missing polygon or an empty exterior ring counts as no range: the callback
                // runs, and the map stays empty from the clear above.
                if (exterior == null || exterior.isEmpty()) {
                    model.onNoRangeFound.invoke()
                    return@subscribe
                }
                // iso4app returns [lng, lat] pairs; the exterior ring comes first, holes second.
                val rings = polygons.filter { it.isNotEmpty() }.toTypedArray()
                val features = sourceData[RANGE_SOURCE] ?: return@subscribe
                features.clear()
                val feature = Feature.fromGeometry(MapUtils.INSTANCE.coordinatesToPolygon(rings))
                // The polygon and the point both carry the location id as componentId, so a tap on
                // either reaches onFeatureClick the same way.
                feature.addStringProperty("componentId", location.id)
                features.add(feature)
                features.add(pointFeature(location.lat, location.lon, location.id))
                // Pushes only to sources registered in refreshSource; if the style was not fully
                // loaded then, nothing is registered and nothing appears.
                updateSources()
                // bounds spans every ring coordinate and the centre, and is null with fewer than
                // two points, in which case the camera stays put; PADDING is in pixels.
                bounds?.let { map.moveCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLngBounds(it, PADDING)) }
            }, {
                // A failed request is treated the same as an empty result.
                model.onNoRangeFound.invoke()
            })
    }

    override fun stop() {
        // Disposing before super.stop keeps a late isoline result from redrawing the range after
        // the component was cleared.
        disposable?.dispose()
        disposable = null
        super.stop()
    }

    companion object {
        private const val RANGE_SOURCE = "RANGE_SOURCE"
        private const val RANGE_LAYER = "RANGE_SYMBOL_LAYER"
        private const val RANGE_ICON = "RANGE_ICON"
        private const val PADDING = 80
    }
}
