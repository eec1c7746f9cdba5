/*
 * Shows one route on a Google map, with one tab for its regular path and one for its sensor path.
 * The Route comes from the intent extra under RP_ROUTE and reaches the view model as a Koin
 * parameter. When the map is ready, its callback creates the marker and polyline managers, builds
 * one marker collection and one polyline collection per path, and then shows the regular path.
 * After that, tab changes swap which pair of collections is visible and refit the camera. Every
 * MapView lifecycle call is forwarded once the binding exists.
 */
package com.renvalix.bizkaimove.ui.routes.routePaths

import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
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
import com.renvalix.bizkaimove.databinding.ActivityRoutePathsBinding
import com.renvalix.bizkaimove.domain.entities.django.Route
import com.renvalix.bizkaimove.ui.routes.route.RouteActivity
import com.renvalix.bizkaimove.ui.routes.route.RouteMapCallback
import com.renvalix.bizkaimove.ui.routes.routePaths.viewModels.RoutePathsViewModel
import com.renvalix.bizkaimove.util.bitmapFromResources
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RoutePathsActivity : BaseActivity() {

    companion object {

        /**
         * Key of the intent extra holding the Route; the view model block below reads it.
         */
        const val RP_ROUTE = "ROUTE"

        // The camera target is limited to the bounds, then centred on them, as on the route screen.
        @JvmStatic
        fun moveCameraToBounds(bounds: LatLngBounds, center: LatLng, map: GoogleMap) = RouteActivity.applyCameraBounds(bounds, center, map)
    }

    /**
     * Assigned only inside the map-ready callback in setMap, so selectRouteNormal and
     * selectRouteSensor, which read it, need that callback to have run first.
     */
    private lateinit var markerManager: MarkerManager

    private lateinit var polyManager: PolylineManager

    private val routePathsViewModel by viewModel<RoutePathsViewModel> {
        // On Android 13 and later the typed getParcelable is used; earlier versions fall back to
        // the untyped get. If the extra is missing, the route passed to the view model is null.
        val route = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.extras?.getParcelable(
            RP_ROUTE, Route::class.java
        ) else intent.extras?.get(RP_ROUTE)
        // The route, possibly null, becomes the view model's constructor parameter, and the view
        // model is created on its first access in onCreate.
        parametersOf(route)
    }

    /**
     * Collection ids shared by setMap, which creates the collections, and the two select methods,
     * which look them up. getCollection returns null for an id that has no collection, as the
     * sensor ids do when the route has no sensor path.
     */
    private val routeNormalMarkersCollectionLabel = "routeNormalMarkersCollection"

    private val routeNormalPolyCollectionLabel = "routeNormalPolyCollection"

    private val routeSensorMarkersCollectionLabel = "routeSensorMarkersCollection"

    private val routeSensorPolyCollectionLabel = "routeSensorPolyCollection"

    private lateinit var binding: ActivityRoutePathsBinding

    private fun enableDisableSensorTab(binding: ActivityRoutePathsBinding) {
        // Tab 1 is the sensor tab, and its view is enabled only while the route's sensor flag is
        // true. If there is no tab at that index, the safe calls skip the change.
        binding.tabLayout.getTabAt(1)?.view?.isEnabled = routePathsViewModel.route.sensor
    }

    /**
     * Shows the regular start and end markers and polyline and hides the sensor ones. Each
     * collection is touched only if it exists, so a route without a sensor path just skips the
     * hiding.
     */
    fun selectRouteNormal() {
        if (markerManager.getCollection(routeNormalMarkersCollectionLabel) != null)
            markerManager.getCollection(routeNormalMarkersCollectionLabel)?.showAll()
        if (polyManager.getCollection(routeNormalPolyCollectionLabel) != null)
            polyManager.getCollection(routeNormalPolyCollectionLabel)?.showAll()
        if (markerManager.getCollection(routeSensorMarkersCollectionLabel) != null)
            markerManager.getCollection(routeSensorMarkersCollectionLabel)?.hideAll()
        if (polyManager.getCollection(routeSensorPolyCollectionLabel) != null)
            polyManager.getCollection(routeSensorPolyCollectionLabel)?.hideAll()
        // The camera is refitted only when the route has a regular path.
        routePathsViewModel.route.path?.let { setCamera(it) }
    }

    /**
     * Mirror of selectRouteNormal: hides the regular collections, shows the sensor ones and fits
     * the camera to the sensor polyline when one exists.
     */
    fun selectRouteSensor() {
        if (markerManager.getCollection(routeNormalMarkersCollectionLabel) != null)
            markerManager.getCollection(routeNormalMarkersCollectionLabel)?.hideAll()
        if (polyManager.getCollection(routeNormalPolyCollectionLabel) != null)
            polyManager.getCollection(routeNormalPolyCollectionLabel)?.hideAll()
        if (markerManager.getCollection(routeSensorMarkersCollectionLabel) != null)
            markerManager.getCollection(routeSensorMarkersCollectionLabel)?.showAll()
        if (polyManager.getCollection(routeSensorPolyCollectionLabel) != null)
            polyManager.getCollection(routeSensorPolyCollectionLabel)?.showAll()
        routePathsViewModel.route.sensorPolyline?.let { setCamera(it) }
    }

    /**
     * Fits the camera around every point. For (43.26, -2.93) and (43.30, -2.90) the bounds run
     * from south-west (43.26, -2.93) to north-east (43.30, -2.90), and the centre is (43.28,
     * -2.915). An empty list makes build() throw, so callers must pass at least one point.
     */
    private fun setCamera(points: List<LatLng>) {
        val builder = LatLngBounds.Builder()
        points.forEach { builder.include(it) }
        val bounds: LatLngBounds = builder.build()
        val center: LatLng = bounds.center
        // The fit itself is done by RouteMapCallback once getMapAsync delivers the map.
        binding.mapView.getMapAsync(RouteMapCallback(bounds, center, 1))
    }

    private fun setListeners() {
        binding.appBarBack.let {

            //Seleccionamos el TextView para que haga el marquee
            it.textViewToolbarBack.isSelected = true

            it.imageViewAppBar.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }

        // The first tab runs selectRouteNormal and the second runs selectRouteSensor.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tab is matched by equality with the tabs at index 0 and 1, and a null or any
                // other tab does nothing.
                when (tab) {
                    binding.tabLayout.getTabAt(0) -> {
                        selectRouteNormal()
                    }
                    binding.tabLayout.getTabAt(1) -> {
                        selectRouteSensor()
                    }
                }
            }

            // Reselecting or leaving a tab needs no work, since the next selection sets the
            // visibility of all four collections.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * Forwards the saved map state to MapView.onCreate, then does all map setup asynchronously in
     * the ready callback.
     */
    private fun setMap(mapViewBundle: Bundle?) {
        binding.mapView.let {
            it.onCreate(mapViewBundle)
            it.getMapAsync { map ->
                markerManager = MarkerManager(map)
                polyManager = PolylineManager(map)
                // The style comes from the raw resource map_style, and the toolbar is turned off.
                map.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style))
                map.uiSettings.isMapToolbarEnabled = false
                //Add an additional record to the MarkerCollection for route start and end
                if (markerManager.getCollection(routeNormalMarkersCollectionLabel) == null) {
                    // newCollection is reached only when getCollection returned null, so each
                    // label ends up with exactly one collection.
                    val markerCollection =
                        markerManager.newCollection(routeNormalMarkersCollectionLabel)
                    routePathsViewModel.route.path?.let { path ->
                        val startMarker: MarkerOptions = MarkerOptions().apply {
                            // first() and last() need a non-empty path. A one-point path puts both
                            // markers on the same spot.
                            position(path.first())
                            icon(bitmapFromResources(it.context, R.drawable.ic_start_route))
                            // The anchor is a fraction of the icon size. The point 0.25 across and
                            // 0.9 down sits on the first coordinate, while the end marker keeps
                            // the default anchor at the bottom centre.
                            anchor(0.25f, 0.9f)
                        }
                        markerCollection.addMarker(startMarker)
                        val endMarker: MarkerOptions = MarkerOptions().apply {
                            position(path.last())
                            icon(bitmapFromResources(it.context, R.drawable.ic_end_route))
                        }
                        markerCollection.addMarker(endMarker)
                    }
                }
                if (polyManager.getCollection(routeNormalPolyCollectionLabel) == null) {
                    val polylineCollection =
                        polyManager.newCollection(routeNormalPolyCollectionLabel)
                    routePathsViewModel.route.path?.let { path ->
                        polylineCollection.addPolyline(PolylineOptions().apply {
                            color(ContextCompat.getColor(it.context, R.color.secondary))
                            addAll(path)
                        })
                    }
                }
                // Sensor collections are built only when the sensor flag is set. Otherwise they
                // never exist, and the select methods skip them.
                if (routePathsViewModel.route.sensor) {
                    //Add an additional record to the MarkerCollection for route start and end
                    if (markerManager.getCollection(routeSensorMarkersCollectionLabel) == null) {
                        val markerCollection =
                            markerManager.newCollection(routeSensorMarkersCollectionLabel)
                        routePathsViewModel.route.sensorPolyline?.let { path ->
                            val startMarker: MarkerOptions = MarkerOptions().apply {
                                position(path.first())
                                icon(bitmapFromResources(it.context, R.drawable.ic_start_route_eus))
                                anchor(0.25f, 0.9f)
                            }
                            markerCollection.addMarker(startMarker)
                            val endMarker: MarkerOptions = MarkerOptions().apply {
                                position(path.last())
                                icon(bitmapFromResources(it.context, R.drawable.ic_end_route_eus))
                            }
                            markerCollection.addMarker(endMarker)
                        }
                    }
                    if (polyManager.getCollection(routeSensorPolyCollectionLabel) == null) {
                        val polylineCollection =
                            polyManager.newCollection(routeSensorPolyCollectionLabel)
                        routePathsViewModel.route.sensorPolyline?.let { path ->
                            polylineCollection.addPolyline(PolylineOptions().apply {
                                addAll(path)
                                color(ContextCompat.getColor(it.context, R.color.sensor_eus_color))
                                // The sensor line is drawn 12 pixels wide in the sensor colour,
                                // while the regular line gets only a colour.
                                width(12f)
                            })
                        }
                    }
                }
                // If tab 0 is already selected, select() counts as a reselection, which the
                // listener ignores. Because of that, the regular path is shown by the direct call
                // that follows.
                binding.tabLayout.getTabAt(0)?.select()
                // Activate the Normal Tab
                selectRouteNormal()
            }
        }
    }

    /**
     * This function perform all the auxiliary screen-related processes
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated before anything reads it, including enableDisableSensorTab and
        // setToolbar. The first read of routePathsViewModel here builds the view model from the
        // extras.
        super.onCreate(savedInstanceState)
        binding = ActivityRoutePathsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableDisableSensorTab(binding)
        // Reads the same key that onSaveInstanceState fills, and gets null on a first launch.
        setMap(savedInstanceState?.getBundle("MapViewBundleKey"))
        setToolbar(routePathsViewModel.route.name)
        // Listeners are attached after setMap starts, but map setup finishes later in its
        // callback.
        setListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each lifecycle forward is skipped if onCreate never assigned the binding.
        if (::binding.isInitialized)
            binding.mapView.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        if (::binding.isInitialized)
            binding.mapView.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        if (::binding.isInitialized)
            binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (::binding.isInitialized)
            binding.mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // An existing bundle under the key is reused, or an empty one is stored first. MapView
        // then writes its state into that bundle.
        var mapViewBundle = outState.getBundle("MapViewBundleKey")
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle("MapViewBundleKey", mapViewBundle)
        }
        if (::binding.isInitialized)
            binding.mapView.onSaveInstanceState(mapViewBundle)
    }

    override fun onStart() {
        super.onStart()
        if (::binding.isInitialized)
            binding.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        if (::binding.isInitialized)
            binding.mapView.onStop()
    }

    /**
     * Sets the toolbar text, called from onCreate with the route name. It needs the binding to be
     * set.
     */
    override fun setToolbar(title: String) {
        binding.appBarBack.textViewToolbarBack.text = title
    }

}
