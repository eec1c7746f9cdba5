package com.renvalix.bizkaimove.ui.routes.addRoute

import V0.v_2
import Z3.j_2
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.gms.maps.model.LatLng
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.databinding.MapPickDialogBinding
import com.renvalix.bizkaimove.util.bitmapFromResources
import d4.p_2
import f4.l_2
import f4.m_2
import f4.n_2
import org.koin.android.ext.android.get
import org.koin.core.qualifier.named

/**
 * Dialog for picking a point on a map. Each map tap replaces the marker, and the accept button
 * passes the newest marker to callback, then dismisses.
 */
class MapPickDialog(private val callback: MapPickCallback) : DialogFragment() {

    private lateinit var binding: MapPickDialogBinding
    /**
     * Assigned only in the map tap handler. Reading it before any tap throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var marker: m_2


    private fun setListeners() {
        binding.acceptPoint.setOnClickListener{
            // The tap handler assigns marker before enabling acceptPoint.
            callback.onPointPicked(marker)
            dismiss()
        }
    }
    private fun setMap(savedInstanceState: Bundle?) {
        val mapView = binding.mapView

        mapView.b(savedInstanceState)

        mapView.a { map ->
            map.h(l_2.f(requireContext()))
            map.e().o()
            map.j()
            map.i()

            // Resolved from Koin with the "CENTER_POINT" qualifier. Koin throws here if no such
            // definition exists.
            val latLng = get<LatLng>(named("CENTER_POINT"))
            map.f(
                v_2.o(
                    latLng,
                    10f
                )
            )
            // Register the click listener on the map delegate
            try {
                val delegate = map.a
                val parcel = delegate.x()
                j_2.d(parcel, p_2({
                    // Clear the map before placing the new marker
                    try {
                        val clickDelegate = map.a
                        clickDelegate.B(clickDelegate.x(), 14)
                    } catch (e: RemoteException) {
                        throw F7.p_2(e)
                    }
                    val markerOptions = n_2()
                    markerOptions.t(it)
                    markerOptions.D = bitmapFromResources(requireContext(), R.drawable.ic_baseline_directions_bus_24)
                    markerOptions.G = true
                    // The !! turns a null result into a NullPointerException.
                    marker = map.a(markerOptions)!!
                    binding.acceptPoint.isEnabled = true
                }, 0.toByte()))
                delegate.B(parcel, 28)
            } catch (e: RemoteException) {
                throw F7.p_2(e)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must come first, because setMap and setListeners both read binding.
        binding = MapPickDialogBinding.inflate(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setMap(savedInstanceState)

        setListeners()
        return binding.root
    }


    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.c()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.d()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.e()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.f()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Reuses an existing nested bundle, or attaches a new one before it is filled. That way
        // the map view's state is written into outState.
        var mapViewBundle: Bundle? = outState.getBundle("MapViewBundleKey")
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle("MapViewBundleKey", mapViewBundle)
        }

        binding.mapView.g(mapViewBundle)
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.h()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.i()
    }
}
