/*
 * Shows every dealer on a Mapbox map and lets the user pick one. DealerListPresenter is created
 * once in onCreate and fills the dealers list through showDealers. Once the map style loads, the
 * map gets a dealer component whose item clicks open a DealerInfoFragment card. Choosing the
 * dealer there assigns it through BikeDealerPresenter and pops the back stack. drawDealers is the
 * one place where the held dealers reach the map and the camera.
 */
package com.privalio.d.m.dealer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.graphics.RectF
import androidx.fragment.app.FragmentManager
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.privalio.axa.R
import com.privalio.base.BaseFragment
import com.privalio.binding.DealersMapBinding
import com.privalio.component.history.cards.DealerInfoFragment
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.ctkit.sdk.data.Dealer
import com.privalio.dealer.presenter.BikeDealerPresenter
import com.privalio.dealer.presenter.DealerListPresenter
import com.privalio.dealer.view.DealerListView
import com.privalio.level.LevelUtil
import com.privalio.map.overlay.DealerListView as DealerMapComponent
import timber.log.Timber

/**
 * Map of all dealers to pick from. Tapping a dealer on the map shows its info card; choosing the
 * dealer there links it to the selected bike and returns to the dealer screen.
 */
class DealerSelectFragment : BaseFragment<Any>(), DealerListView {

    companion object {
        /**
         * Pixels of padding between the dealers' bounds and the edges of the map.
         */
        private const val CAMERA_PADDING = 80

        fun newInstance(): DealerSelectFragment {
            return DealerSelectFragment()
        }
    }

    private var binding: DealersMapBinding? = null
    private var presenter: DealerListPresenter? = null
    private var map: MapboxMap? = null
    private var dealerComponent: DealerMapComponent? = null
    private var bike: Bike? = null
    /**
     * Lives as long as the presenter does and outlasts view recreation, so a rebuilt map redraws
     * the cached dealers and onViewCreated skips reloading them.
     */
    private val dealers = ArrayList<Dealer>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = DealerListPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DealersMapBinding.inflate(inflater, container, false)
        binding?.let {
            it.setViewModel(this)
            LevelUtil.setupLevel(it.root, requireActivity())
            it.mapView.onCreate(savedInstanceState)
            it.mapView.getMapAsync { mapboxMap ->
                mapboxMap.setStyle(Style.Builder().fromUri(getString(R.string.mapbox_street_style)), object : Style.OnStyleLoaded {
                    override fun onStyleLoaded(style: Style) {
                        // map and dealerComponent are set only once the style has loaded; until
                        // then, drawDealers and taps do nothing. Whichever comes last, the style
                        // load or showDealers, does the drawing.
                        map = mapboxMap
                        dealerComponent = DealerMapComponent(mapboxMap, style, requireContext()).also {
                            it.onItemClick = { dealerId -> onDealerClicked(dealerId) }
                        }
                        // Taps go to onMapClicked, which returns true when a dealer was hit.
                        mapboxMap.addOnMapClickListener(object : MapboxMap.OnMapClickListener {
                            override fun onMapClick(latLng: LatLng): Boolean = onMapClicked(mapboxMap, latLng)
                        })
                        drawDealers()
                    }
                })
            }
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter?.attachView(this)
        // Dealers arrive page by page; the presenter asks for the following pages itself.
        if (dealers.isEmpty()) {
            presenter?.loadNextPage()
        }
    }

    override fun onStart() {
        super.onStart()
        // Mapbox's MapView must receive each of the host's lifecycle callbacks, forwarded here and
        // in the overrides below.
        binding?.mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding?.mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding?.mapView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding?.mapView?.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding?.mapView?.onLowMemory()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the presenter and stops the component. Nulling the map fields makes later
        // drawDealers calls and taps return early.
        presenter?.detach()
        binding?.mapView?.onDestroy()
        dealerComponent?.stop()
        dealerComponent = null
        map = null
        binding = null
    }

    override fun showDealers(dealers: ArrayList<Dealer>) {
        // Replaces the held list rather than appending to it.
        this.dealers.clear()
        this.dealers.addAll(dealers)
        drawDealers()
    }

    override fun showBike(bike: Bike) {
        this.bike = bike
    }

    override fun onError(error: Throwable) {
        Timber.e(error)
    }

    /**
     * Dealers without a location get no point on the map and cannot be picked there.
     */
    private fun drawDealers() {
        val component = dealerComponent ?: return
        component.setItems(dealers)
        // The camera takes in the dealers, as the app's other maps do with their markers; a
        // single dealer is shown at the dealer card's zoom.
        val update = component.bounds?.let { CameraUpdateFactory.newLatLngBounds(it, CAMERA_PADDING) }
            ?: dealers.firstNotNullOfOrNull { it.location }?.let { CameraUpdateFactory.newLatLngZoom(LatLng(it.lat, it.lon), 12.0) }
        // If no dealer has a location and no bounds exist, update stays null and the camera is
        // left where it is.
        update?.let { map?.moveCamera(it) }
    }

    /**
     * Taps hit-test a 20-pixel square around the touch point against the dealer layer.
     */
    private fun onMapClicked(mapboxMap: MapboxMap, latLng: LatLng): Boolean {
        val component = dealerComponent ?: return false
        val pixel = mapboxMap.projection.toScreenLocation(latLng)
        val rect = RectF(pixel.x - 10f, pixel.y - 10f, pixel.x + 10f, pixel.y + 10f)
        // Only the component's layers are queried, so taps on other map features are ignored, and
        // only the first hit feature is used.
        val features = mapboxMap.queryRenderedFeatures(rect, *component.layers.keys.toTypedArray())
        features.firstOrNull()?.let {
            component.onFeatureClick(it, latLng)
            // Returning true marks the click as handled for Mapbox.
            return true
        }
        return false
    }

    private fun onDealerClicked(dealerId: Int?) {
        // An id that matches no held dealer does nothing.
        val dealer = dealers.firstOrNull { it.id == dealerId } ?: return
        // The card's callback receives the chosen dealer and links it.
        val card = DealerInfoFragment.CREATOR.create(dealer, true, false) { selected ->
            linkDealer(selected)
        }
        // On the activity's back stack, which the card's Cancel pops.
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.dealerSelectContainer, card)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    /** Leaves the card and the map, back to the dealer screen. */
    private fun linkDealer(dealer: Dealer) {
        BikeDealerPresenter().assignDealer(dealer)
        // POP_BACK_STACK_INCLUSIVE removes the entry with this name and every entry above it, so
        // the card and the map close together.
        activity?.supportFragmentManager?.popBackStack("com.privalio.DealersMapFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}
