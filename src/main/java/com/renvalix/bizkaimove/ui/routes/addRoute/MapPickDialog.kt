/*
 * Shows a map in a dialog where the user taps to drop a single draggable bus-icon marker and
 * confirms it. onCreateView inflates the binding, starts the map and wires the accept button. When
 * the map is ready, it is styled and centred, and each tap replaces the marker and enables accept.
 * The lifecycle overrides forward each event to the MapView, so they need the binding from
 * onCreateView.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.databinding.MapPickDialogBinding
import com.renvalix.bizkaimove.util.bitmapFromResources
import org.koin.android.ext.android.get
import org.koin.core.qualifier.named

/**
 * Dialog for picking a point on a map. Each map tap replaces the marker, and the accept button
 * passes the newest marker to callback, then dismisses. The default gives the framework the no-arg
 * constructor it re-creates the dialog with (rotation, process restore); re-created so, without a
 * callback to take the point, it closes.
 */
class MapPickDialog(private val callback: MapPickCallback? = null) : DialogFragment() {

    private lateinit var binding: MapPickDialogBinding
    /**
     * Assigned only in the map click listener, which is also the only place that enables
     * acceptPoint.
     */
    private lateinit var marker: Marker


    private fun setListeners() {
        binding.acceptPoint.setOnClickListener{
            // Passes the Marker itself rather than a copied LatLng, so a drag after placing shows
            // up in its position.
            callback?.onPointPicked(marker)
            dismiss()
        }
    }
    private fun setMap(savedInstanceState: Bundle?) {
        val mapView = binding.mapView

        // MapView needs onCreate before its other lifecycle calls and before getMapAsync.
        mapView.onCreate(savedInstanceState)

        mapView.getMapAsync { map ->
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style))

            // The starting centre comes from Koin under the name CENTER_POINT and is shown at zoom
            // 10.
            val latLng = get<LatLng>(named("CENTER_POINT"))
            map.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    latLng,
                    10f
                )
            )
            // Register the click listener on the map
            map.setOnMapClickListener {
                    // Clear the map before placing the new marker
                    map.clear()
                    // The map.clear() above keeps at most one marker, so marker always names the
                    // newest one.
                    val markerOptions = MarkerOptions()
                    markerOptions.position(it)
                    markerOptions.icon(bitmapFromResources(requireContext(), R.drawable.ic_baseline_directions_bus_24))
                    markerOptions.draggable(true)
                    // addMarker returns a nullable Marker; the !! turns a null result into an
                    // exception.
                    marker = map.addMarker(markerOptions)!!
                    binding.acceptPoint.isEnabled = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MapPickDialogBinding.inflate(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // dismiss() does not return early, so the view below is still built and returned.
        if (callback == null) dismiss()

        setMap(savedInstanceState)

        setListeners()
        return binding.root
    }


    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The MapView writes its state into its own nested bundle, so its keys stay apart from the
        // fragment's; an existing nested bundle is reused.
        var mapViewBundle: Bundle? = outState.getBundle("MapViewBundleKey")
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle("MapViewBundleKey", mapViewBundle)
        }

        binding.mapView.onSaveInstanceState(mapViewBundle)
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }
}
