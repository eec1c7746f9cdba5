/*
 * Shows the route options of a route being created on an embedded MapView and lets the user pick
 * one with radio buttons. onCreateView inflates the binding, reads the isBack argument, starts the
 * map asynchronously, registers a navigation observer and builds one radio button per option from
 * the route held at that moment. Once the map is ready, the shared view model's route LiveData
 * draws the origin and destination markers and one polyline collection per option, keyed by its
 * index, with only index 0 visible. Checking a button shows the matching collection and hides the
 * rest, and nextStep saves the checked index. Each MapView lifecycle callback is forwarded only
 * after the binding exists.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.collections.PolylineManager
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.databinding.SelectRouteFragmentBinding
import com.renvalix.bizkaimove.ui.routes.addRoute.AddRouteActivity
import com.renvalix.bizkaimove.ui.routes.addRoute.AddRouteCallback
import com.renvalix.bizkaimove.ui.routes.addRoute.NewRouteViewModel
import com.renvalix.bizkaimove.util.bitmapFromResources
import com.renvalix.bizkaimove.util.convertGoogleLatLng
import com.renvalix.bizkaimove.util.indexOfChecked

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SelectRouteFragment : Fragment(), AddRouteCallback {

    /**
     * Scoped to the host activity through Koin, so every step of the add-route flow reads and
     * writes the same route.
     */
    private val newRouteViewModel: NewRouteViewModel by activityViewModel()
    /**
     * Set from the "isBack" argument, or false when there are no arguments; while true, the
     * observer in setObserver neither navigates nor posts.
     */
    private var isBack: Boolean = false
    /**
     * Assigned only in onMapReady, so onRouteChecked must not run before the map is ready, or the
     * lateinit access throws.
     */
    private lateinit var markerManager: MarkerManager
    private lateinit var polyManager: PolylineManager
    private lateinit var binding: SelectRouteFragmentBinding
    /**
     * Key of the marker collection that holds the origin and destination markers.
     */
    private val originDestinationMarkersStr = "originDestinationMarkers"

    companion object {
        // Builds a bounds camera update with a padding of 100 and hands it to the map.
        @JvmStatic
        fun fitToBounds(bounds: LatLngBounds, theMap: GoogleMap) {
            theMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
        }
        /**
         * Static entry point that forwards to the private onMapReady.
         */
        @JvmStatic
        fun onMapReady(fragment: SelectRouteFragment, map: GoogleMap) = fragment.onMapReady(map)
        @JvmStatic
        fun onRouteChecked(fragment: SelectRouteFragment, group: RadioGroup, checkedId: Int) {
            // Shows the collection whose key equals the checked index and hides every other one;
            // with three options and the second checked, "1" is shown and "0" and "2" are hidden.
            // Nothing happens while route or its options are null.
            fragment.newRouteViewModel.route.value?.routeOptions?.indices?.forEach {
                if (it == group.indexOfChecked) {
                    (fragment.polyManager.getCollection("$it") as PolylineManager.Collection).showAll()
                } else {
                    (fragment.polyManager.getCollection("$it") as PolylineManager.Collection).hideAll()
                }
            }
        }
    }

    private fun setListeners() = with(binding) {
        radioGroupRoute.setOnCheckedChangeListener(RouteOrBeaconsCheckedListener(this@SelectRouteFragment, 1))
    }

    private fun setMap(savedInstanceState: Bundle?) {
        var mapViewBundle: Bundle? = null
        // Restores the MapView state that onSaveInstanceState stored under the same key.
        if (savedInstanceState != null) mapViewBundle = savedInstanceState.getBundle("MapViewBundleKey")

        // The MapView must get onCreate before getMapAsync, and the lifecycle overrides below
        // forward the remaining callbacks.
        binding.selectRouteMapView.onCreate(mapViewBundle)
        binding.selectRouteMapView.getMapAsync(SelectMapReadyCallback(this, 3))
    }

    private fun onMapReady(thisMap: GoogleMap) {
            // Both managers are created anew for each map instance handed to this method.
            markerManager = MarkerManager(thisMap)
            polyManager = PolylineManager(thisMap)

            if (markerManager.getCollection(originDestinationMarkersStr) != null){
                markerManager.getCollection(originDestinationMarkersStr).markers.forEach {
                    markerManager.remove(it)
                }
            }
            markerManager.newCollection(originDestinationMarkersStr)

            thisMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    requireContext(), R.raw.map_style
                )
            )
            thisMap.uiSettings.isMapToolbarEnabled = false

            // Runs on every route change, redrawing markers and polylines for the current options.
            newRouteViewModel.route.observe(viewLifecycleOwner) {
                it?.let {
                    it.pathInitial?.let{
                        val collection = markerManager.getCollection(originDestinationMarkersStr)
                        val markerWhere = MarkerOptions()
                        markerWhere.position(it)
                        markerWhere.icon(bitmapFromResources(requireContext(), R.drawable.where))
                        // Anchors are fractions of the icon: 0,0 pins its top-left corner to the
                        // point, while 0.25,0.9 below pins a point near its bottom-left.
                        markerWhere.anchor(0f, 0f)
                        collection.addMarker(markerWhere)
                    }
                    it.pathFinal?.let{
                        val collection = markerManager.getCollection(originDestinationMarkersStr)
                        val markerWhere = MarkerOptions()
                        markerWhere.position(it)
                        markerWhere.icon(bitmapFromResources(requireContext(), R.drawable.where2))
                        markerWhere.anchor(0.25f, 0.9f)
                        collection.addMarker(markerWhere)
                    }
                    markerManager.getCollection(originDestinationMarkersStr).showAll()
                    it.routeOptions?.forEachIndexed { index, drDto ->
                        val coordinatesRouteOptions: List<LatLng> = drDto.overviewPolyline?.decodePath().convertGoogleLatLng()
                        val polylineRouteOptions = PolylineOptions()
                        polylineRouteOptions.addAll(coordinatesRouteOptions)
                        polylineRouteOptions.color(ContextCompat.getColor(requireContext(), R.color.black_5b5b5b))
                        polylineRouteOptions.width(12f)
                        // Clears the earlier polylines of this index first, so that a redraw
                        // replaces them instead of stacking copies.
                        if (polyManager.getCollection("$index") != null){
                            polyManager.getCollection("$index").polylines.forEach {
                                polyManager.remove(it)
                            }
                        }

                        if (polyManager.getCollection("$index") == null){
                            polyManager.newCollection("$index")
                        }
                        (polyManager.getCollection("$index") as PolylineManager.Collection).addPolyline(polylineRouteOptions)
                        // Only option 0 starts visible, which matches setRadioGroup checking the
                        // first button.
                        if (index == 0) (polyManager.getCollection("$index") as PolylineManager.Collection).showAll() else (polyManager.getCollection("$index") as PolylineManager.Collection).hideAll()
                    }

                    // Builds bounds around each option's decoded path and passes them to a new
                    // SelectMapReadyCallback.
                    it.routeOptions?.forEach {
                        val coordinatesRouteOptions: List<LatLng> = it.overviewPolyline?.decodePath().convertGoogleLatLng()
                        val boundsBuilder = LatLngBounds.Builder()
                        for (latLng in coordinatesRouteOptions) {
                            boundsBuilder.include(latLng)
                        }
                        // LatLngBounds.Builder.build throws when no point was included, so empty
                        // paths are skipped.
                        if (coordinatesRouteOptions.isNotEmpty()) {
                            val bounds = boundsBuilder.build()
                            binding.selectRouteMapView.getMapAsync(SelectMapReadyCallback(bounds, 0))
                        }
                    }
                }
            }
    }

    private fun setObserver() {
        newRouteViewModel.run {
            route.observe(viewLifecycleOwner) {
                // Acts only once the route has a pathRaw and the user did not arrive here by going
                // back: routes with a sensor navigate on to the next step, and the others are
                // posted through postRouteNoSensor.
                if (it?.pathRaw!= null && !isBack){
                    if (it.sensor){
                        Navigation.findNavController(requireActivity(), R.id.fragment_container_view_newRoute)
                            .navigate(R.id.nextButton, null, null)
                    }else{
                        newRouteViewModel.postRouteNoSensor()
                    }

                }
            }
        }
    }

    private fun setRadioGroup() {
        // Adds one button per option, labelled from the routesOptions array by the same index, so
        // the array needs at least as many entries as there are options.
        newRouteViewModel.route.value?.routeOptions?.indices?.forEach {
            binding.radioGroupRoute.addView(RadioButton(
                requireContext()
            ).apply { text =  resources.getStringArray(R.array.routesOptions)[it]  })
        }
        // Checks the first button so that the selection matches the initially visible polyline
        // collection.
        binding.radioGroupRoute.check(
            binding.radioGroupRoute[0].id)
    }

    /**
     * Shows the progress bar and saves the polyline of the option at the checked index.
     */
    override fun nextStep() {
        (requireActivity() as AddRouteActivity).setProgressBar(true)
        newRouteViewModel.saveRoutePolyline(binding.radioGroupRoute.indexOfChecked)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SelectRouteFragmentBinding.inflate(inflater)
        isBack = arguments?.getBoolean("isBack", false) ?: false
        setMap(savedInstanceState)
        setObserver()
        // Reads route.value only once, so the buttons reflect the options present when the view is
        // created.
        setRadioGroup()
        setListeners()
        (requireActivity() as AddRouteActivity).setProgressBar(false)
        return binding.root
    }
    override fun onDestroy() {
        super.onDestroy()
        // The isInitialized guard covers callbacks that arrive when onCreateView never ran and the
        // binding was never assigned.
        if (::binding.isInitialized) binding.selectRouteMapView.onDestroy()
    }
    override fun onLowMemory() {
        super.onLowMemory()
        if (::binding.isInitialized) binding.selectRouteMapView.onLowMemory()
    }
    override fun onPause() {
        super.onPause()
        if (::binding.isInitialized) binding.selectRouteMapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (::binding.isInitialized) binding.selectRouteMapView.onResume()
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reuses the bundle already stored under the key, or creates and stores one, so the
        // MapView writes its state into outState for setMap to read back.
        var mapViewBundle = outState.getBundle("MapViewBundleKey")
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle("MapViewBundleKey", mapViewBundle)
        }
        if (::binding.isInitialized) binding.selectRouteMapView.onSaveInstanceState(mapViewBundle)
    }

    override fun onStart() {
        super.onStart()
        if (::binding.isInitialized) binding.selectRouteMapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        if (::binding.isInitialized) binding.selectRouteMapView.onStop()
    }
}
