/*
 * Shows one route passed in the launching intent: its name, beacons, time window and repeat days
 * appear as read-only widgets, and its path is drawn on a Google map. The route reaches
 * RouteViewModel through Koin parameters, and every method reads it back from there. setMap
 * creates the marker and polyline managers inside the map-ready callback. It draws a normal
 * collection and, for sensor routes, a sensor collection, then shows the normal one. Tab selection
 * swaps which collections are visible and recentres the camera, and the MapView receives each
 * activity lifecycle event and its saved state under one bundle key.
 */
package com.renvalix.bizkaimove.ui.routes.route

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.tabs.TabLayout
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.collections.PolylineManager
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.base.BaseActivity
import com.renvalix.bizkaimove.databinding.ActivityRouteBinding
import com.renvalix.bizkaimove.domain.entities.django.Route
import com.renvalix.bizkaimove.ui.routes.route.viewModels.RouteViewModel
import com.renvalix.bizkaimove.util.bitmapFromResources
import com.renvalix.bizkaimove.util.ceilTiempoActualToMinutes

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RouteActivity : BaseActivity() {

    private lateinit var binding: ActivityRouteBinding
    /**
     * The route is read from the intent extra under ROUTE. API 33 and up use the typed
     * getParcelable overload and older releases the untyped get; either result is handed to the
     * view model factory as its parameter.
     */
    private val routeViewModel: RouteViewModel by viewModel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            parametersOf(
                intent.extras?.getParcelable(ROUTE, Route::class.java)
            )
        } else {
            parametersOf(
                intent.extras?.get(
                    ROUTE
                )
            )
        }
    }

    /**
     * Both managers are assigned only inside the map-ready callback in setMap. selectRouteNormal,
     * selectRouteSensor and the tab listener must not run before that callback, or the lateinit
     * access throws.
     */
    private lateinit var markerManager: MarkerManager
    private lateinit var polyManager: PolylineManager
    /**
     * These labels name the collections inside markerManager and polyManager. Normal ones hold the
     * route path and sensor ones the sensor polyline, and the select methods show or hide them by
     * these same strings.
     */
    private val routeNormalMarkersCollectionLabel = "routeNormalMarkersCollection"
    private val routeSensorMarkersCollectionLabel = "routeSensorMarkersCollection"

    private val routeNormalPolyCollectionLabel = "routeNormalPolyCollection"
    private val routeSensorPolyCollectionLabel = "routeSensorPolyCollection"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRouteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs before configureUI, which sets tab 1 again with the same value and also sets tab 0.
        enableDisableSensorTab(binding)

        // Restores the map state that onSaveInstanceState stored under this key; on first launch
        // savedInstanceState is null and the MapView starts fresh.
        setMap(savedInstanceState?.getBundle("MapViewBundleKey"))
        configureUI()
        setToolbar(routeViewModel.route.name)
        setTextInfo(routeViewModel.route)

        setListeners()
        setObservers()
        // Called after setTextInfo, so chips checked from the route's period keep their checked
        // state while becoming non-interactive.
        setChipsDisabled()
    }

    /**
     * Enable or disable both route tabs depending on whether
     * the route has a sensor.
     */
    private fun configureUI(){
        // With sensor false both tabs are disabled for touch; setMap still selects tab 0 in code,
        // so the normal path shows either way.
        binding.tabLayout.getTabAt(0)?.view?.isEnabled = routeViewModel.route.sensor
        binding.tabLayout.getTabAt(1)?.view?.isEnabled = routeViewModel.route.sensor
    }

    /**
     * Enable or disable sensor tab
     * If the route has no sensor, disable sensor tab
     * @see RouteViewModel
     */
    private fun enableDisableSensorTab(binding: ActivityRouteBinding) {
        binding.tabLayout.getTabAt(1)?.view?.isEnabled = routeViewModel.route.sensor
    }

    /**
     * Show normal route paths in map and hide sensor ones
     */
    private fun selectRouteNormal() {
        binding.layoutSensor.visibility = View.GONE
        //Show normal routes
        markerManager.getCollection(routeNormalMarkersCollectionLabel)?.showAll()
        polyManager.getCollection(routeNormalPolyCollectionLabel)?.showAll()
        //Hide sensor routes
        markerManager.getCollection(routeSensorMarkersCollectionLabel)?.hideAll()
        polyManager.getCollection(routeSensorPolyCollectionLabel)?.hideAll()
        // Recentres on the whole route path; a null path leaves the camera where it is.
        routeViewModel.route.path?.let { setCamera(it) }
    }

    /**
     * Hide normal route paths in map and show sensor ones
     */
    private fun selectRouteSensor() {
        binding.layoutSensor.visibility = View.VISIBLE
        //Hide normal routes
        markerManager.getCollection(routeNormalMarkersCollectionLabel)?.hideAll()
        polyManager.getCollection(routeNormalPolyCollectionLabel)?.hideAll()
        //Show sensor routes
        markerManager.getCollection(routeSensorMarkersCollectionLabel)?.showAll()
        polyManager.getCollection(routeSensorPolyCollectionLabel)?.showAll()
        // Recentres on the sensor polyline; a null polyline leaves the camera unchanged.
        routeViewModel.route.sensorPolyline?.let { setCamera(it) }
    }

    /**
     * Set map camera to passed points list.
     *
     * @param points List of LatLng points to set the camera to
     */
    private fun setCamera(points: List<LatLng>){
        val builder = LatLngBounds.Builder()
        // Each point widens the bounds; build throws IllegalStateException when no point was
        // included, so an empty list fails here.
        points.map { p -> builder.include(p) }
        val bounds = builder.build()
        val center = bounds.center
        //Limits the camera to the points and centers the map on them
        binding.mapView.getMapAsync(RouteMapCallback(bounds, center, 0))
    }

    /**
     * Disable Chips of repeat selector
     * The chips only show the repeat days of the route, so they are shown disabled.
     */
    private fun setChipsDisabled() {
        binding.includeNotification.apply {
            chipMonday.isEnabled = false
            chipTuesday.isEnabled = false
            chipWednesday.isEnabled = false
            chipThursday.isEnabled = false
            chipFriday.isEnabled = false
            chipSaturday.isEnabled = false
            chipSunday.isEnabled = false
        }
    }

    private fun setListeners() {
        binding.appBarBack.textViewToolbarBack.isSelected = true
        binding.appBarBack.imageViewAppBar.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tabs are matched by equality with the tab objects at positions 0 and 1, and any
                // other tab does nothing. Reselecting a tab runs neither branch, so it does not
                // recentre the camera.
                when (tab) {
                    binding.tabLayout.getTabAt(0) -> {
                        selectRouteNormal()
                    }
                    binding.tabLayout.getTabAt(1) -> {
                        selectRouteSensor()
                    }
                    else -> {}
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Start observers to update UI
     * When the route has a sensor, observe the trip time
     * and show it.
     * @see RouteViewModel
     */
    private fun setObservers(){
        if (routeViewModel.route.sensor){
            // Only sensor routes subscribe, and the observer is tied to this activity's lifecycle.
            // Each emitted value replaces the trip time text with its tiempoActual passed through
            // ceilTiempoActualToMinutes.
            routeViewModel.time.observe(this) {
                binding.textViewTripTime.text = getString(R.string.label_time_trip, ceilTiempoActualToMinutes(it.tiempoActual))
            }
        }
    }

    private fun setTextInfo(route: Route) {
        // A missing beacon passes null into the format string in place of its name.
        binding.textViewBeacons.text = getString(R.string.label_from_to_beacon, route.originBeacon?.name, route.destinationBeacon?.name)
        // Times longer than five characters are cut to their first five, e.g. "08:30:00" becomes
        // "08:30"; shorter values such as "8:30" are shown unchanged.
        binding.includeTime.textViewRouteTimeFromPicker.text = if (route.hourInit.length > 5) route.hourInit.substring(0, 5) else route.hourInit
        binding.includeTime.textViewRouteTimeToPicker.text = if (route.hourEnd.length > 5) route.hourEnd.substring(0, 5) else route.hourEnd
        // Each character of period checks one chip: L Monday, M Tuesday, X Wednesday, J Thursday,
        // V Friday, S Saturday, D Sunday. For "LXV" the Monday, Wednesday and Friday chips are
        // checked; other characters are ignored, and a repeated one just sets the same chip again.
        route.period.forEach {
            when (it.toString()) {
                "L" -> {
                    binding.includeNotification.chipMonday.isChecked = true
                }
                "M" -> {
                    binding.includeNotification.chipTuesday.isChecked = true
                }
                "X" -> {
                    binding.includeNotification.chipWednesday.isChecked = true
                }
                "J" -> {
                    binding.includeNotification.chipThursday.isChecked = true
                }
                "V" -> {
                    binding.includeNotification.chipFriday.isChecked = true
                }
                "S" -> {
                    binding.includeNotification.chipSaturday.isChecked = true
                }
                "D" -> {
                    binding.includeNotification.chipSunday.isChecked = true
                }
            }
        }
    }

    override fun setToolbar(title: String) {
        binding.appBarBack.textViewToolbarBack.text = title
    }

    private fun setMap(mapViewBundle: Bundle?) {
        binding.mapView.apply {
            // MapView must receive onCreate with the saved bundle before getMapAsync; the
            // lifecycle overrides below continue that forwarding.
            onCreate(mapViewBundle)
            // Draws the route markers and polylines once the map is ready
            getMapAsync { map ->
                markerManager = MarkerManager(map)
                polyManager = PolylineManager(map)
                map.setMapStyle(MapStyleOptions.loadRawResourceStyle(this@RouteActivity, R.raw.map_style))
                map.uiSettings.isMapToolbarEnabled = false
                if (markerManager.getCollection(routeNormalMarkersCollectionLabel)==null){
                    markerManager.newCollection(routeNormalMarkersCollectionLabel).apply {
                        val path = routeViewModel.route.path
                        path?.let {
                            // The start of the path gets the visited icon, anchored 25% across and
                            // 90% down the image so that spot sits on the coordinate. first and
                            // last throw NoSuchElementException on an empty path, while a null
                            // path draws nothing.
                            MarkerOptions()
                                .position(path.first())
                                .icon(bitmapFromResources(context, R.drawable.ic_map_point_beacon_visited))
                                .anchor(0.25f, 0.9f)
                                .let { markerOptions -> this.addMarker(markerOptions) }
                            // The end marker keeps the default anchor, the bottom centre of the
                            // icon.
                            MarkerOptions()
                                .position(path.last())
                                .icon(bitmapFromResources(context, R.drawable.ic_map_point_beacon_not_visited))
                                .let { markerOptions -> this.addMarker(markerOptions) }
                        }
                    }
                }
                if (polyManager.getCollection(routeNormalPolyCollectionLabel)==null){
                    polyManager.newCollection(routeNormalPolyCollectionLabel).apply {
                        val path = routeViewModel.route.path
                        path?.let {
                            // The normal path is drawn in blue at the default line width.
                            PolylineOptions()
                                .color(ContextCompat.getColor(context, R.color.blue))
                                .addAll(it)
                                .let { polylineOptions -> this.addPolyline(polylineOptions) }
                        }
                    }
                }
                // Sensor collections exist only for sensor routes. For other routes the sensor
                // getCollection calls in the select methods return null, and the safe calls skip
                // them.
                if (routeViewModel.route.sensor) {
                    if (markerManager.getCollection(routeSensorMarkersCollectionLabel)==null){
                        markerManager.newCollection(routeSensorMarkersCollectionLabel).apply {
                            val path = routeViewModel.route.sensorPolyline
                            path?.let {
                                MarkerOptions()
                                    .position(path.first())
                                    .icon(bitmapFromResources(context, R.drawable.ic_map_point_beacon_already_passed))
                                    .anchor(0.25f, 0.9f)
                                    .let { markerOptions -> this.addMarker(markerOptions) }
                                MarkerOptions()
                                    .position(path.last())
                                    .icon(bitmapFromResources(context, R.drawable.ic_map_point_beacon_empty))
                                    .let { markerOptions -> this.addMarker(markerOptions) }
                            }
                        }
                    }
                    if (polyManager.getCollection(routeSensorPolyCollectionLabel)==null){
                        polyManager.newCollection(routeSensorPolyCollectionLabel).apply {
                            val path = routeViewModel.route.sensorPolyline
                            path?.let {
                                // The sensor line is red and 12 screen pixels wide, wider than the
                                // default width used for the normal path.
                                PolylineOptions()
                                    .addAll(it)
                                    .color(ContextCompat.getColor(context, R.color.graph_red))
                                    .width(12f)
                                    .let { polylineOptions -> this.addPolyline(polylineOptions) }
                            }
                        }
                    }
                }
                // Selecting the already selected first tab fires onTabReselected, not
                // onTabSelected. selectRouteNormal is therefore called directly to show the normal
                // collections, hide the sensor ones and centre the camera.
                binding.tabLayout.getTabAt(0)?.select()
                selectRouteNormal()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Forwarding is skipped whenever binding was never assigned, so a lifecycle callback
        // arriving without a layout does not touch the MapView.
        if (::binding.isInitialized) {
            binding.mapView.onDestroy()
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        if (::binding.isInitialized) {
            binding.mapView.onLowMemory()
        }
    }

    override fun onPause() {
        super.onPause()
        if (::binding.isInitialized) {
            binding.mapView.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (::binding.isInitialized) {
            binding.mapView.onResume()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Map state is nested in its own bundle under the key that onCreate reads back. The bundle
        // is created and stored first when absent, so the MapView always writes into a bundle held
        // by outState.
        var mapViewBundle = outState.getBundle("MapViewBundleKey")
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle("MapViewBundleKey", mapViewBundle)
        }
        if (::binding.isInitialized) {
            binding.mapView.onSaveInstanceState(mapViewBundle)
        }
    }

    override fun onStart() {
        super.onStart()
        if (::binding.isInitialized) {
            binding.mapView.onStart()
        }
    }

    override fun onStop() {
        super.onStop()
        if (::binding.isInitialized) {
            binding.mapView.onStop()
        }
    }

    companion object {
        const val ROUTE = "ROUTE"

        // Limits the camera to the points and centres the map on them.
        @JvmStatic
        fun applyCameraBounds(bounds: LatLngBounds, center: LatLng, map: GoogleMap) {
            // This limits where the camera target may move, and moveCamera then jumps to center
            // without animation, keeping the current zoom.
            map.setLatLngBoundsForCameraTarget(bounds)
            map.moveCamera(CameraUpdateFactory.newLatLng(center))
        }
    }
}
