/*
 * Hosts a Mapbox map inside a fragment and builds a fixed set of overlay components on it. Setting
 * mapView requests the map; onMapReady stores it, adds a click listener and calls applyStyle,
 * whose style callback creates the components, restores any saved camera position, calls
 * onComponentsReady and then sets styleLoaded. The components list is shared by style switching,
 * camera fitting, tap routing and stopping, so these only reach components built by the latest
 * applyStyle. Fragment lifecycle calls are forwarded to mapView, and prepareMap resets the per-map
 * state before a new view is set.
 */
package com.privalio.map.view

import android.graphics.RectF
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.privalio.axa.R
import com.privalio.base.BaseFragment
import com.privalio.ExtensionsKt
import com.privalio.map.overlay.AssistanceMarkerLayer
import com.privalio.map.overlay.BikeInfoWindowLayer
import com.privalio.map.overlay.BikeLocationLayer
import com.privalio.map.overlay.CameraControlComponent
import com.privalio.map.overlay.CompassComponent
import com.privalio.map.overlay.DealerListPresenter
import com.privalio.map.overlay.DealerListView
import com.privalio.map.overlay.GeofenceManager
import com.privalio.map.overlay.GestureComponent
import com.privalio.map.overlay.LineComponent
import com.privalio.map.overlay.RouteComponent
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdate
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style

abstract class BaseMapFragment<T> : BaseFragment<T>(), OnMapReadyCallback {

    /**
     * The setter requests the map before storing the view; onMapReady later runs with the map for
     * this view.
     */
    var mapView: MapView? = null
        set(value) {
            value?.getMapAsync(this)
            field = value
        }

    /**
     * Set only in onMapReady and cleared by prepareMap; null means no map is ready and most map
     * calls here do nothing.
     */
    var mapboxMap: MapboxMap? = null
        private set
    /**
     * Becomes true only after onComponentsReady returns, so it still reads false inside that
     * callback.
     */
    var styleLoaded = false

    /**
     * Holds the components used for style removal, camera fitting, click routing and stopping; it
     * starts empty, so those calls do nothing before the first style loads.
     */
    private var components = arrayListOf<DealerListPresenter<*, *>?>()
    var markerComponent: GeofenceManager? = null
    var routeComponent: RouteComponent? = null
    var cameraControlComponent: CameraControlComponent? = null
    var gestureComponent: GestureComponent? = null
    var symbolComponent: BikeInfoWindowLayer? = null
    private var style: Style? = null
    var zoomComponent: BikeLocationLayer? = null
    var locationComponent: DealerListView? = null
    var lineComponent: LineComponent? = null
    var compassComponent: CompassComponent? = null
    var attributionComponent: AssistanceMarkerLayer? = null

    /**
     * Set by switchStyle when a position is to be kept, and applied in applyStyle's style
     * callback.
     */
    private var cameraPosition: CameraPosition? = null

    /**
     * Called from the style callback once every component field is set, so subclasses can use them
     * from here on.
     */
    abstract fun onComponentsReady()
    private fun applyStyle(style: Int = R.string.mapbox_street_style) {
        // Takes the previous components off the previous style and stops them before new ones are
        // built, so two component sets don't share one map.
        removeComponentStyles()
        mapboxMap?.cameraPosition
        this.style = null
        mapboxMap?.let {
            it.setStyle(Style.Builder().fromUri(getString(style)),
                object : Style.OnStyleLoaded {
                    override fun onStyleLoaded(style: Style) {
                        mapboxMap?.let { map ->
                            this@BaseMapFragment.style = style
                            markerComponent = GeofenceManager(
                                map,
                                style,
                                requireContext()
                            )

                            compassComponent = CompassComponent(map, style, requireActivity())

                            zoomComponent = BikeLocationLayer(
                                map,
                                style,
                                requireContext()
                            )

                            gestureComponent = GestureComponent(
                                this@BaseMapFragment,
                                style,
                                requireContext()
                            )
                            routeComponent = RouteComponent(
                                this@BaseMapFragment,
                                style,
                                requireContext()
                            )

                            locationComponent = DealerListView(
                                map,
                                style,
                                requireContext()
                            )

                            lineComponent = LineComponent(
                                style,
                                requireContext()
                            )

                            symbolComponent = BikeInfoWindowLayer(
                                style,
                                requireContext()
                            )

                            attributionComponent =
                                AssistanceMarkerLayer(style, requireContext())

                            cameraControlComponent =
                                CameraControlComponent(style, requireContext())

                            // cameraControlComponent is created above but not put in this list, so
                            // it takes no part in the list-driven work.
                            components = arrayListOf(
                                markerComponent,
                                zoomComponent,
                                gestureComponent,
                                routeComponent,
                                locationComponent,
                                lineComponent,
                                attributionComponent,
                                symbolComponent,
                                compassComponent
                            )

                            // Restores a camera position kept by an earlier switchStyle call
                            // before subclasses see the ready components.
                            cameraPosition?.let { map.moveCamera(CameraUpdateFactory.newCameraPosition(it)) }
                            onComponentsReady()
                            styleLoaded = true

                        }
                    }

                })
        }
    }

    private fun removeComponentStyles() {
        style?.let { s ->
            components.forEach {
                it?.removeFromStyle(s)
            }
        }
        stopComponents()
    }

    fun switchStyle(style: Int = R.string.mapbox_street_style, persistCameraPosition: Boolean = false) {

        // Keeps the current camera only when asked; otherwise any earlier saved position is
        // dropped.
        cameraPosition = if (persistCameraPosition) mapboxMap?.cameraPosition else null
        mapboxMap?.let {
            it.setStyle(Style.Builder().fromUri(getString(style)),
                object : Style.OnStyleLoaded {
                    override fun onStyleLoaded(updatedStyle: Style) {
                        // Unlike applyStyle, the existing components are kept and handed the new
                        // style rather than rebuilt.
                        components.forEach {
                            it?.onStyleLoaded(updatedStyle)
                        }
                    }

                })
        }
    }

    // Moves the camera to fit the bounds of all components, capped at maxCameraZoom.
    fun updateCamera(
        instant: Boolean,
        padding: Int,
        maxCameraZoom: Double,
        componentsToSkip: List<DealerListPresenter<*, *>?>
    ) {
        // Filter our skip components
        val filteredComponentPresenters = components.filter { !componentsToSkip.contains(it) }
        // Stays null if no bounds can be built, in which case neither moveCamera nor animateCamera
        // runs.
        var newCameraPosition: CameraUpdate? = null
        // Components without bounds, and null entries, drop out here.
        val bounds = filteredComponentPresenters.mapNotNull { it?.bounds }
        val geom = ArrayList<LatLng>()
        for (bound in bounds) {
            geom.addAll(bound.toLatLngs().asList())
        }
        // Every corner point from all remaining components' bounds is merged into one bounding
        // box.
        val latLngBounds = ExtensionsKt.latLngsToBounds(geom)
        latLngBounds?.let { bounds ->
            newCameraPosition = CameraUpdateFactory.newLatLngBounds(bounds, padding)
            mapboxMap?.let { map ->
                val maxZoom = newCameraPosition?.getCameraPosition(map)?.zoom ?: 0.0
                if (maxZoom > maxCameraZoom) {
                    // Example: if the bounds fit at zoom 17 and maxCameraZoom is 15, the camera
                    // centres on the bounds at zoom 15 instead.
                    newCameraPosition = CameraUpdateFactory.newLatLngZoom(bounds.center, maxCameraZoom)
                }
            }
        }

        if (instant) {
            newCameraPosition?.let { z -> mapboxMap?.moveCamera(z) }
        } else {
            newCameraPosition?.let { z -> mapboxMap?.animateCamera(z) }
        }
    }

    fun addMapFragment(id: Int) {
        requireActivity().supportFragmentManager.beginTransaction().apply {
            replace(
                id,
                MapTypeFragment.Companion.newInstance(this@BaseMapFragment),
                "com.privalio.component.map"
            )
            // Commits even after state was saved, accepting that the change can be lost if the
            // activity state is restored.
            commitAllowingStateLoss()
        }
    }

    /**
     * Drops what belonged to an earlier map view (map, style, components), so a view created again
     * starts from a fresh MapView; call it before the new map view is set.
     */
    fun prepareMap() {
        // Stops components tied to the old map before the list is emptied, since afterwards they
        // can no longer be reached.
        stopComponents()
        components = arrayListOf()
        styleLoaded = false
        style = null
        mapboxMap = null
    }

    fun stopComponents() {
        // Shared by removeComponentStyles and prepareMap; null entries are skipped.
        components.forEach {
            it?.stop()
        }
    }

    private class MapEventListener : LocationEngineCallback<LocationEngineResult> {
        override fun onSuccess(result: LocationEngineResult?) {}
        override fun onFailure(exception: Exception) {}
    }
    private var attribution: MapEventListener? = null
    private var attributionManager: LocationEngine? = null

    /**
     * Each lifecycle override forwards to mapView after the fragment's own handling, as MapView
     * expects; while mapView is null the forward is skipped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mapView?.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView?.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val listener = attribution
        if (listener != null) {
            attributionManager?.removeLocationUpdates(listener)
        }
        mapView?.onDestroy()

    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView?.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapView?.onCreate(savedInstanceState)
    }

    override fun onMapReady(mapboxMap: MapboxMap) {

        this.mapboxMap = mapboxMap
        // Places the compass on the start side of the map.
        this.mapboxMap?.uiSettings?.setCompassGravity(Gravity.START)



        this.mapboxMap?.addOnMapClickListener(object : MapboxMap.OnMapClickListener {
            override fun onMapClick(latLng: LatLng): Boolean {

                val pixel = mapboxMap.projection.toScreenLocation(latLng)
                // A 10-pixel half-width gives a 20 by 20 pixel box around the tap, so taps
                // slightly off a small feature still hit it.
                val scale = 10f
                val scaledRect =
                    RectF(
                        pixel.x - scale,
                        pixel.y - scale,
                        pixel.x + scale,
                        pixel.y + scale
                    )
                components.forEach {
                    it?.let {
                        // Each component queries only the layers it registered, so it receives
                        // only features from its own layers.
                        val layers = it.layers.keys.toTypedArray()
                        val x = mapboxMap.queryRenderedFeatures(
                            scaledRect, *layers
                        )
                        x.forEach { feature ->
                            it.onFeatureClick(feature, latLng)
                        }
                        // A component with no feature in the box gets onEmptyClick, so one tap can
                        // be a hit for one component and an empty click for the others.
                        if (x.isEmpty()) {
                            it.onEmptyClick?.invoke()
                        }
                    }
                }
                // Returning false leaves the click unconsumed, so other click listeners on the map
                // still receive it.
                return false
            }

        })

        // Loads the default street style now that the map exists, which in turn builds the
        // components.
        applyStyle()
    }

    fun setInteractionEnabled(enabled: Boolean): Unit? {

        // Returns null when no map is ready, so callers can tell the setting was not applied.
        return mapboxMap?.uiSettings?.setAllGesturesEnabled(enabled)

    }
}
