package com.privalio.map.view

import android.graphics.RectF
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.privalio.axa.R
import com.privalio.base.BaseFragment
import com.privalio.latLngsToBounds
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
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.b
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.l_2
import com.mapbox.mapboxsdk.maps.p
import com.mapbox.mapboxsdk.maps.x
import f.e.a.a.d.c
import f.e.a.a.d.d_2
import f.e.a.a.d.i_2

abstract class BaseMapFragment<T> : BaseFragment<T>(), p {

    var mapView: MapView? = null
        set(value) {
            value?.r(this)
            field = value
        }

    var mapboxMap: l_2? = null
        private set
    var styleLoaded = false

    private var components = arrayListOf<DealerListPresenter<*, *>?>()
    var markerComponent: GeofenceManager? = null
    var routeComponent: RouteComponent? = null
    var cameraControlComponent: CameraControlComponent? = null
    var gestureComponent: GestureComponent? = null
    var symbolComponent: BikeInfoWindowLayer? = null
    private var style: x? = null
    var zoomComponent: BikeLocationLayer? = null
    var locationComponent: DealerListView? = null
    var lineComponent: LineComponent? = null
    var compassComponent: CompassComponent? = null
    var attributionComponent: AssistanceMarkerLayer? = null

    private var cameraPosition: CameraPosition? = null

    abstract fun onComponentsReady()
    private fun applyStyle(style: Int = R.string.mapbox_street_style) {
        // Old component layers must come off the previous style before the map gets a new one,
        // otherwise stale layers would stay registered.
        removeComponentStyles()
        mapboxMap?.j()
        this.style = null
        mapboxMap?.let {
            it.T(x.b().f(getString(style)),
                object : x.c {
                    override fun a(style: x) {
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

                            // This list drives click handling, camera fitting, stop and restyle;
                            // cameraControlComponent is created but not added, so none of those
                            // reach it.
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

                            // A camera position saved by switchStyle is applied only after the
                            // components exist, so it is not lost while the style loads.
                            cameraPosition?.let { map.x(b.a(it)) }
                            onComponentsReady()
                            // styleLoaded turns true only after onComponentsReady has run, so code
                            // checking it sees fully built components.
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

        // The camera position is kept only on request; otherwise it is cleared so a later
        // applyStyle does not restore an old one.
        cameraPosition = if (persistCameraPosition) mapboxMap?.j() else null
        mapboxMap?.let {
            it.T(x.b().f(getString(style)),
                object : x.c {
                    override fun a(updatedStyle: x) {
                        // Components are kept on a style switch and only told about the new style,
                        // unlike applyStyle, which rebuilds them.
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
        componentsToSkip: ArrayList<DealerListPresenter<*, *>?>
    ) {
        // Filter our skip components
        val filteredComponentPresenters = components.filter { !componentsToSkip.contains(it) }
        var newCameraPosition: com.mapbox.mapboxsdk.camera.a? = null
        // Components without bounds add nothing; if no coordinates are left, latLngBounds is null
        // and the camera stays put.
        val bounds = filteredComponentPresenters.mapNotNull { it?.bounds }
        val geom = ArrayList<LatLng>()
        for (bound in bounds) {
            geom.addAll(bound.p().asList())
        }
        val latLngBounds = geom.latLngsToBounds()
        latLngBounds?.let { bounds ->
            newCameraPosition = b.c(bounds, padding)
            mapboxMap?.let { map ->
                val maxZoom = newCameraPosition?.a(map)?.zoom ?: 0.0
                // When fitting the bounds would zoom in past maxCameraZoom, the camera centres on
                // the bounds at that cap instead; for example, a fit zoom of 18 with a cap of 15
                // gives zoom 15.
                if (maxZoom > maxCameraZoom) {
                    newCameraPosition = b.e(bounds.f(), maxCameraZoom)
                }
            }
        }

        if (instant) {
            // Instant mode moves the camera with no animation; the other branch animates the same
            // target.
            newCameraPosition?.let { z -> mapboxMap?.d(z) }
        } else {
            newCameraPosition?.let { z -> mapboxMap?.x(z) }
        }
    }

    fun addMapFragment(id: Int) {
        requireActivity().supportFragmentManager.n().apply {
            r(
                id,
                MapTypeFragment.newInstance(this@BaseMapFragment),
                "com.privalio.component.map"
            )
            j()
        }
    }

    fun stopComponents() {
        components.forEach {
            it?.stop()
        }
    }

    private class MapEventListener : d_2<i_2>
    private var attribution: MapEventListener? = null
    private var attributionManager: c? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view is created in both onCreate and onViewCreated, so mapView may be set before
        // either call.
        mapView?.A(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView?.B()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val listener = attribution
        if (listener != null) {
            attributionManager?.e(listener)
        }
        // The map view is destroyed here as well as in onDestroy, so a view recreated later needs
        // a fresh MapView.
        mapView?.B()

    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.C()
    }

    override fun onPause() {
        super.onPause()
        mapView?.D()
    }

    override fun onResume() {
        super.onResume()
        mapView?.E()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.F(outState)
    }

    override fun onStart() {
        super.onStart()
        mapView?.G()
    }

    override fun onStop() {
        super.onStop()
        mapView?.H()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapView?.A(savedInstanceState)
    }

    override fun q0(mapboxMap: l_2) {

        this.mapboxMap = mapboxMap
        this.mapboxMap?.r()?.q0(Gravity.START)



        this.mapboxMap?.c(object : l_2.o {
            override fun a(latLng: LatLng): Boolean {

                val pixel = mapboxMap.p().f(latLng)
                // Taps hit-test a 20-pixel square around the touch point, ten pixels each way, so
                // small features can still be hit.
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
                        // Each component queries only its own layers, so every feature is sent to
                        // the component that owns it.
                        val layers = it.layers.keys.toTypedArray()
                        val x = mapboxMap.M(
                            scaledRect, *layers
                        )
                        x.forEach { feature ->
                            it.onFeatureClick(feature, latLng)
                        }
                        // A component whose layers got no hit receives its empty-click callback,
                        // even when another component's features were hit.
                        if (x.isEmpty()) {
                            it.onEmptyClick?.invoke()
                        }
                    }
                }
                // Returning false leaves the click unconsumed, so other map click listeners still
                // get it.
                return false
            }

        })

        // The style loads only after the click listener is set, and the components it builds are
        // what that listener walks.
        applyStyle()
    }

    fun setInteractionEnabled(enabled: Boolean): Unit? {

        return mapboxMap?.r()?.i0(enabled)

    }
}
