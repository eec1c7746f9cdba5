/*
 * Drives the sensor-route step. Once the view exists, it asks the activity-scoped
 * NewRouteViewModel for beacons at the route's initial and final path. The map-ready callback
 * registers observers that rebuild each radio group, together with its marker collection, whenever
 * those lists arrive. Once both ends are checked, the view model is asked for beacon paths. Each
 * path is drawn as its own polyline collection, named by its index, and only the checked one stays
 * visible. Listener classes call back into the companion's static functions, so the fragment and
 * binding are passed in explicitly. The hosted MapView gets every lifecycle event forwarded by
 * hand.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.collections.PolylineManager
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.databinding.SelectBeaconFragmentBinding
import com.renvalix.bizkaimove.domain.entities.django.Beacon
import com.renvalix.bizkaimove.ui.routes.addRoute.AddRouteActivity
import com.renvalix.bizkaimove.ui.routes.addRoute.AddRouteCallback
import com.renvalix.bizkaimove.ui.routes.addRoute.NewRouteViewModel
import com.renvalix.bizkaimove.util.bitmapFromResources
import com.renvalix.bizkaimove.util.ceilTiempoActualToMinutes
import com.renvalix.bizkaimove.util.getToken
import com.renvalix.bizkaimove.util.indexOfChecked
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import kotlin.math.roundToInt

/**
 * Last step for sensor routes: the origin beacon, the destination beacon and the beacon path between
 * them, picked from radio groups or from the map markers.
 */
class SelectBeaconsFragment : Fragment(), AddRouteCallback {

    /**
     * Scoped to the activity, so it is the same instance the activity uses. The route, the token
     * source and all beacon lists are read from it.
     */
    private val newRouteViewModel: NewRouteViewModel by activityViewModel()
    private lateinit var binding: SelectBeaconFragmentBinding
    /**
     * markerManager and polyManager are set only in onMapReady. Every user of them runs later,
     * because the radio buttons that trigger them are created by observers registered there.
     */
    private lateinit var markerManager: MarkerManager
    private lateinit var polyManager: PolylineManager
    /**
     * Kept so that another empty beacon list does not stack a second dialog while one is still
     * showing.
     */
    private var noBeaconsDialog: AlertDialog? = null
    /**
     * Names of the two marker collections. Each marker in them is tagged with its beacon's index
     * in the matching radio group.
     */
    private val originMarkersStr = "originBeaconMarkers"
    private val destinationMarkersStr = "destinationBeaconMarkers"

    companion object {
        @JvmStatic
        fun onRouteWithoutSensorClick(fragment: SelectBeaconsFragment, view: View) = fragment.newRouteViewModel.postRouteNoSensor()

        // Only the checked beacon path is shown on the map.
        @JvmStatic
        fun onRouteChecked(fragment: SelectBeaconsFragment, group: RadioGroup, checkedId: Int) {
            // Indices follow the current route list, matching collection names "0", "1", and so
            // on. With the second path checked, collection "1" is shown and "0" and "2" are
            // hidden. With nothing checked, the index is negative (as nextStep treats it), so
            // every path is hidden.
            fragment.newRouteViewModel.beaconsRoutes.value?.indices?.forEach {
                if (it == group.indexOfChecked) fragment.polyManager.getCollection("$it")?.showAll()
                else fragment.polyManager.getCollection("$it")?.hideAll()
            }
        }

        /**
         * Origin and destination share onBeaconChecked. They differ only in which marker
         * collection is searched.
         */
        @JvmStatic
        fun onOriginBeaconChecked(fragment: SelectBeaconsFragment, binding: SelectBeaconFragmentBinding, group: RadioGroup, checkedId: Int) =
            fragment.onBeaconChecked(binding, fragment.originMarkersStr, group)

        @JvmStatic
        fun onDestinationBeaconChecked(fragment: SelectBeaconsFragment, binding: SelectBeaconFragmentBinding, group: RadioGroup, checkedId: Int) =
            fragment.onBeaconChecked(binding, fragment.destinationMarkersStr, group)

        @JvmStatic
        fun onConfirmNoSensorRoute(fragment: SelectBeaconsFragment, dialog: DialogInterface, which: Int) = fragment.newRouteViewModel.postRouteNoSensor()

        @JvmStatic
        fun finishActivityOnCancel(fragment: SelectBeaconsFragment, dialog: DialogInterface, which: Int) = fragment.requireActivity().finish()

        /**
         * Retry simply fetches again. The observers redraw, and the no-beacons dialog appears
         * again if a list is still empty.
         */
        @JvmStatic
        fun onRetryNoSensorRoute(fragment: SelectBeaconsFragment, dialog: DialogInterface, which: Int) = fragment.fetchBeacons()

        // A marker tap checks the radio button of the same beacon; its tag is the beacon's index.
        @JvmStatic
        fun onOriginMarkerClick(fragment: SelectBeaconsFragment, binding: SelectBeaconFragmentBinding, marker: Marker): Boolean {
            // getChildAt(tag) relies on showBeacons adding buttons and markers in the same order.
            // Returning true consumes the tap, so the map's default marker behaviour does not run.
            binding.radioGroupOriginBeacon.check(binding.radioGroupOriginBeacon.getChildAt(marker.tag as Int).id)
            return true
        }

        @JvmStatic
        fun onDestinationMarkerClick(fragment: SelectBeaconsFragment, binding: SelectBeaconFragmentBinding, marker: Marker): Boolean {
            binding.radioGroupDestinationBeacon.check(binding.radioGroupDestinationBeacon.getChildAt(marker.tag as Int).id)
            return true
        }

        @JvmStatic
        fun onMapReady(fragment: SelectBeaconsFragment, map: GoogleMap) = with(fragment) {
            markerManager = MarkerManager(map)
            polyManager = PolylineManager(map)
            markerManager.newCollection(originMarkersStr).setOnMarkerClickListener(SelectBeaconsMarkerClickListener(this, binding, 0))
            markerManager.newCollection(destinationMarkersStr).setOnMarkerClickListener(SelectBeaconsMarkerClickListener(this, binding, 1))
            newRouteViewModel.originBeacons.observe(viewLifecycleOwner) {
                showBeacons(binding.radioGroupOriginBeacon, originMarkersStr, it, R.drawable.ic_map_point_beacon_already_passed)
            }
            newRouteViewModel.destinationBeacons.observe(viewLifecycleOwner) {
                showBeacons(binding.radioGroupDestinationBeacon, destinationMarkersStr, it, R.drawable.ic_map_point_beacon_empty)
            }
            // Each route list rebuilds the path radio group and redraws polyline collection
            // "index" for every route.
            newRouteViewModel.beaconsRoutes.observe(viewLifecycleOwner) { beaconRoutes ->
                binding.radioGroupBeaconPath.removeAllViews()
                beaconRoutes?.forEachIndexed { index, beaconRoute ->
                    binding.radioGroupBeaconPath.addView(RadioButton(requireContext()).apply {
                        // tdvFlujoLibre is rounded to an Int before ceilTiempoActualToMinutes
                        // turns it into the label's time.
                        text = getString(R.string.label_time_trip, ceilTiempoActualToMinutes(beaconRoute.tdvFlujoLibre.roundToInt()))
                    })
                    (polyManager.getCollection("$index") ?: polyManager.newCollection("$index")).apply {
                        clear()
                        addPolyline(PolylineOptions().addAll(beaconRoute.path).width(12f)
                            .color(ContextCompat.getColor(requireContext(), R.color.sensor_eus_color)))
                    }
                }
                // Pre-selects the first path, so a path index exists even if the user never taps
                // one.
                if (binding.radioGroupBeaconPath.childCount > 0) binding.radioGroupBeaconPath.check(binding.radioGroupBeaconPath.getChildAt(0).id)
            }
        }

        @JvmStatic
        fun moveCameraToDestination(marker: Marker, map: GoogleMap) = map.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.position, 13f))
    }

    /**
     * Rebuilds one radio group and its marker collection together, so child i and the marker
     * tagged i are the same beacon: the third beacon gets button 2 and tag 2. A null list leaves
     * both empty and opens no dialog. Only an empty non-null list opens the no-beacons dialog.
     */
    private fun showBeacons(group: RadioGroup, markersStr: String, beacons: List<Beacon>?, icon: Int) {
        group.removeAllViews()
        val markers = markerManager.getCollection(markersStr).apply { clear() }
        beacons?.forEachIndexed { index, beacon ->
            group.addView(RadioButton(requireContext()).apply { text = beacon.name })
            markers.addMarker(MarkerOptions().position(beacon.latLng).icon(bitmapFromResources(requireContext(), icon))).tag = index
        }
        if (beacons?.isEmpty() == true && noBeaconsDialog?.isShowing != true) {
            noBeaconsDialog = AlertDialog.Builder(requireContext())
                .setMessage(R.string.select_beacons_none_near)
                .setPositiveButton(R.string.layout_create_route_without_sensor, SelectBeaconsDialogClickListener(this, 0))
                .setNegativeButton(R.string.select_beacons_cancel, SelectBeaconsDialogClickListener(this, 1))
                .setNeutralButton(R.string.select_beacons_retry, SelectBeaconsDialogClickListener(this, 2))
                .show()
        }
    }

    // Moves the camera to the checked beacon, and asks for the beacon paths once both ends are checked.
    private fun onBeaconChecked(binding: SelectBeaconFragmentBinding, markersStr: String, group: RadioGroup) {
        // Finds the marker whose tag equals the checked index. getMapAsync hands the ready map,
        // with that marker, to the callback.
        markerManager.getCollection(markersStr)?.markers?.firstOrNull { it.tag == group.indexOfChecked }?.let {
            binding.selectBeaconMapView.getMapAsync(SelectMapReadyCallback(it, 2))
        }
        val origin = binding.radioGroupOriginBeacon.indexOfChecked
        val destination = binding.radioGroupDestinationBeacon.indexOfChecked
        // Any check on either group requests the paths again for the new pair, as long as both
        // groups have a choice.
        if (origin >= 0 && destination >= 0) newRouteViewModel.getBeaconsRoute(origin, destination)
    }

    /**
     * Returns silently when the route or the stored token is missing, so nothing is requested and
     * no dialog appears. Both requests run in one IO coroutine in the view's lifecycle scope, so
     * they are cancelled with the view. Each end is skipped when its path is null.
     */
    private fun fetchBeacons() {
        val route = newRouteViewModel.route.value ?: return
        val token = newRouteViewModel.sharedPreferences.getToken() ?: return
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            route.pathInitial?.let { newRouteViewModel.getBeaconsOrigin(token, it) }
            route.pathFinal?.let { newRouteViewModel.getBeaconsDestination(token, it) }
        }
    }

    /**
     * All three groups need a checked button, or only a snackbar is shown. The view model receives
     * radio indices, which match positions in its own lists.
     */
    override fun nextStep() = with(binding) {
        val origin = radioGroupOriginBeacon.indexOfChecked
        val destination = radioGroupDestinationBeacon.indexOfChecked
        val path = radioGroupBeaconPath.indexOfChecked
        if (origin < 0 || destination < 0 || path < 0) {
            Snackbar.make(root, getString(R.string.route_not_completed), Snackbar.LENGTH_SHORT).show()
        } else {
            (requireActivity() as AddRouteActivity).setProgressBar(true)
            newRouteViewModel.postRouteSensor(origin, destination, path)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SelectBeaconFragmentBinding.inflate(inflater, container, false)
        with(binding) {
            // The three radio groups are the pages of the pager, one per tab.
            viewPagerRadioButton.adapter = object : PagerAdapter() {
                // Pages are the pager's own children. instantiateItem therefore adds nothing and
                // destroyItem removes nothing, and the groups stay attached for the view's life.
                override fun getCount() = viewPagerRadioButton.childCount
                override fun isViewFromObject(view: View, page: Any) = view == page
                override fun instantiateItem(container: ViewGroup, position: Int): Any = container.getChildAt(position)
                override fun destroyItem(container: ViewGroup, position: Int, page: Any) {}
            }
            // Together with the next line, this keeps swiping and tab selection in step in both
            // directions.
            viewPagerRadioButton.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(selectBeaconTabLayout))
            selectBeaconTabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewPagerRadioButton))
            radioGroupOriginBeacon.setOnCheckedChangeListener(SelectBeaconsCheckedListener(this@SelectBeaconsFragment, this, 0))
            radioGroupDestinationBeacon.setOnCheckedChangeListener(SelectBeaconsCheckedListener(this@SelectBeaconsFragment, this, 1))
            radioGroupBeaconPath.setOnCheckedChangeListener(RouteOrBeaconsCheckedListener(this@SelectBeaconsFragment, 0))
            createRouteWithoutSensor.setOnClickListener(AddRouteClickListener(this@SelectBeaconsFragment, 5))
            // Restores the map from the sub-bundle that onSaveInstanceState stores under this key.
            // MapView needs onCreate before getMapAsync.
            selectBeaconMapView.onCreate(savedInstanceState?.getBundle("MapViewBundleKey"))
            selectBeaconMapView.getMapAsync(SelectMapReadyCallback(this@SelectBeaconsFragment, 1))
        }
        (requireActivity() as AddRouteActivity).setProgressBar(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // fetchBeacons launches in viewLifecycleOwner's scope, so it runs once the view exists.
        fetchBeacons()
    }

    /**
     * MapView does not follow the fragment by itself, so each lifecycle callback below forwards
     * the matching event.
     */
    override fun onStart() {
        super.onStart()
        binding.selectBeaconMapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.selectBeaconMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.selectBeaconMapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding.selectBeaconMapView.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The map is destroyed with the view, mirroring its creation in onCreateView.
        binding.selectBeaconMapView.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.selectBeaconMapView.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // isInitialized covers state saved before onCreateView has run. The map writes into a
        // fresh bundle under the key that onCreateView reads.
        if (::binding.isInitialized) binding.selectBeaconMapView.onSaveInstanceState(Bundle().also { outState.putBundle("MapViewBundleKey", it) })
    }
}
