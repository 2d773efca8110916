/*
 * Base for map components. Subclasses fill sourceData in updateItem, register GeoJSON sources in
 * refreshSource and register layers in addLayers; the base records these and pushes stored
 * features to the registered sources in updateSources. The init block runs initSources,
 * refreshSource and addLayers in that order, before any subclass property is assigned, so these
 * hooks must not read subclass fields. Every style call is skipped while the style is not fully
 * loaded. onStyleLoaded rebuilds the registrations on a new style from the kept sourceData. Taps
 * arrive in onFeatureClick, which reads the componentId property that pointFeature and subclasses
 * set.
 */
package com.privalio.map.overlay

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import com.google.gson.JsonElement
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource

/**
 * Base of the map components: a component owns GeoJSON sources and layers on a map style, keeps
 * the items it shows (T) and reports taps on its features by item id (ID).
 */
abstract class DealerListPresenter<T, ID>(var style: Style, val context: Context) {

    /** Features per source id; pushed to the matching GeoJsonSource. */
    val sourceData = HashMap<String, ArrayList<Feature>>()
    /** Sources added to the style, by source id. */
    val sources = HashMap<String, GeoJsonSource>()
    /** Layers added to the style, by layer id; taps are hit-tested against these. */
    val layers = LinkedHashMap<String, Layer>()
    /**
     * Filled by subclasses in updateItem and emptied by clear.
     */
    val items = ArrayList<T>()

    /**
     * Set on every feature tap, to null when the feature has no componentId, and reset by clear.
     */
    var selectedId: ID? = null
    var onItemClick: ((ID?) -> Unit)? = null
    var onDeselect: (() -> Unit)? = null
    var onEmptyClick: (() -> Unit)? = null

    init {
        // initSources runs first, so the lists already exist when refreshSource hands them to
        // addGeoJsonSource as default features.
        initSources()
        refreshSource()
        addLayers()
    }

    abstract fun initSources()
    abstract fun addLayers()
    abstract fun refreshSource()
    abstract fun convertItem(obj: Any?): T
    /**
     * Receives the componentId property of a tapped feature, which is null when the feature has no
     * such property.
     */
    abstract fun toIdString(jsonElement: JsonElement?): ID?
    abstract fun updateItem(item: Any?)

    /** Bounds of all point, line and polygon features, or null when fewer than two coordinates. */
    open val bounds: LatLngBounds?
        get() {
            // Gathers every coordinate of every source, polygon holes included; one lone point
            // gives null, while a point plus a polygon ring gives a box around both.
            val latLngs = ArrayList<LatLng>()
            sourceData.values.forEach { features ->
                features.forEach { feature ->
                    when (val geometry = feature.geometry()) {
                        is Point -> latLngs.add(LatLng(geometry.latitude(), geometry.longitude()))
                        is LineString -> geometry.coordinates().forEach { latLngs.add(LatLng(it.latitude(), it.longitude())) }
                        is Polygon -> geometry.coordinates().forEach { ring -> ring.forEach { latLngs.add(LatLng(it.latitude(), it.longitude())) } }
                        else -> {}
                    }
                }
            }
            // Fewer than two points are rejected because LatLngBounds.Builder cannot build from
            // fewer than two.
            return if (latLngs.size < 2) null else LatLngBounds.Builder().includes(latLngs).build()
        }

    /** Adds (or replaces) the GeoJSON source with the given features, by default the stored ones. */
    @JvmOverloads
    fun addGeoJsonSource(
        style: Style,
        sourceId: String,
        features: List<Feature>? = sourceData[sourceId],
        replace: Boolean = true
    ) {
        // Returns before touching the style; the source is then missing from sources, so
        // updateSources skips it until it is added again, for example in onStyleLoaded.
        if (!style.isFullyLoaded) return
        val existing = style.getSource(sourceId)
        if (existing != null) {
            // With replace false, an existing source keeps its data and is not recorded in
            // sources.
            if (!replace) return
            (existing as? GeoJsonSource)?.setGeoJson(FeatureCollection.fromFeatures(features ?: emptyList()))
            sources[sourceId] = existing as GeoJsonSource
            return
        }
        // A null feature list gives an empty collection, so the source is still created.
        val source = GeoJsonSource(sourceId, FeatureCollection.fromFeatures(features ?: emptyList()))
        style.addSource(source)
        sources[sourceId] = source
    }

    fun addLayer(style: Style, layer: Layer) {
        if (!style.isFullyLoaded) return
        // A layer already on the style is not added twice, but the passed object is still
        // recorded, so layers holds the latest instance per id.
        if (style.getLayer(layer.id) == null) {
            style.addLayer(layer)
        }
        layers[layer.id] = layer
    }

    fun clearLayers(style: Style) {
        if (style.isFullyLoaded) {
            layers.keys.forEach { style.removeLayer(it) }
        }
        // Emptied even when the style is not loaded, so the recorded layers are forgotten either
        // way.
        layers.clear()
    }

    fun addImage(name: String, bitmap: Bitmap) {
        if (style.isFullyLoaded) {
            style.addImage(name, bitmap)
        }
    }

    /** Pushes the stored features of every source to the map. */
    fun updateSources() {
        // Only registered sources are updated: a feature list without a source stays off the map,
        // and a source without a list is set empty.
        sources.forEach { (id, source) ->
            source.setGeoJson(FeatureCollection.fromFeatures(sourceData[id] ?: arrayListOf()))
        }
    }

    /** Replaces the items; each one is converted and drawn through updateItem. */
    @JvmOverloads
    open fun setItems(items: List<*>, notify: Boolean = true) {
        // clear already pushes the emptied sources, so with notify false the map shows nothing for
        // the new items until the next updateSources.
        clear()
        // Each raw element passes through convertItem and then updateItem; an element of the wrong
        // type fails the cast in the subclass.
        items.forEach { updateItem(convertItem(it)) }
        if (!notify) return
        updateSources()
    }

    /** Removes all items and features and clears the selection. */
    open fun clear() {
        items.clear()
        // The lists are emptied in place, so the keys stay registered and references held
        // elsewhere stay valid.
        sourceData.values.forEach { it.clear() }
        selectedId = null
        updateSources()
    }

    open fun onFeatureClick(feature: Feature, latLng: LatLng) {
        // The selection is stored before the callback runs, so the callback can read selectedId.
        val id = toIdString(feature.getProperty("componentId"))
        selectedId = id
        onItemClick?.invoke(id)
    }

    /** Takes the components' layers and sources off the style. */
    open fun removeFromStyle(style: Style) {
        clearLayers(style)
        // Layers go first, because the style will not remove a source that a layer still uses.
        if (style.isFullyLoaded) {
            sources.keys.forEach { style.removeSource(it) }
        }
        sources.clear()
    }

    /** Re-adds sources and layers on a newly loaded style; the items are kept. */
    open fun onStyleLoaded(style: Style) {
        // The maps are emptied without any style calls and rebuilt against the new style.
        // sourceData is kept, so updateSources redraws the previous features.
        this.style = style
        layers.clear()
        sources.clear()
        refreshSource()
        addLayers()
        updateSources()
    }

    /** Registers a drawable as a style image and adds a symbol layer for the source. */
    protected fun addSymbolLayer(layerId: String, sourceId: String, iconId: String, drawableRes: Int) {
        // The icon is added only when the style is loaded, and a missing drawable skips the image;
        // the layer is created either way.
        ContextCompat.getDrawable(context, drawableRes)?.let { if (style.isFullyLoaded) style.addImage(iconId, it) }
        val layer = SymbolLayer(layerId, sourceId)
        // iconAllowOverlap keeps icons visible when they collide with other symbols.
        layer.setProperties(PropertyFactory.iconImage(iconId), PropertyFactory.iconAllowOverlap(true))
        addLayer(style, layer)
    }

    /** A point feature carrying the item id, so taps can be traced back to the item. */
    protected fun pointFeature(lat: Double, lon: Double, id: String?): Feature {
        // GeoJSON takes longitude first, hence lon before lat.
        val feature = Feature.fromGeometry(Point.fromLngLat(lon, lat))
        // This key is what onFeatureClick reads back through toIdString.
        feature.addStringProperty("componentId", id)
        return feature
    }

    /** Stops running work (animations, listeners) and takes the component's items off the map. */
    open fun stop() = clear()
}
