/*
 * Shows one incidence or one winter road as a single marker on a map, with its texts. onCreateView
 * inflates the binding and starts the MapView's own lifecycle. It then hands whichever parcelable
 * argument is present to setIncidence or setViality. Each of these fills the title, hides the
 * views that don't apply and calls setupMap, which centres the camera and drops the marker once
 * the map is ready. From then on, the fragment's lifecycle callbacks forward each step to the
 * MapView in a fixed order.
 */
package com.renvalix.bizkaimove.ui.side.roadInfo.mapDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.databinding.MapViewFragmentBinding
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Incidence
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Viality
import com.renvalix.bizkaimove.ui.side.roadInfo.incidence.viewModels.IncidenceViewModel
import com.renvalix.bizkaimove.util.bitmapFromResources
import com.renvalix.bizkaimove.util.setVisible
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Details of one incidence (argument "incidence") or winter road (argument "viality"): its point
 * on the map, title, body or status, and the incidence PDF.
 */
class MapDetailsFragment : Fragment() {

    private val mapDetailsViewModel: MapDetailsViewModel by viewModel()
    private lateinit var binding: MapViewFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MapViewFragmentBinding.inflate(inflater, container, false)
        // The MapView must get onCreate before setupMap's getMapAsync runs; it receives the saved
        // state so the map can restore its own.
        binding.mapViewMap.onCreate(savedInstanceState)
        val args = requireArguments()
        // Each argument is optional and is read independently. With neither one, the views keep
        // their layout defaults and the map gets no camera move or marker.
        BundleCompat.getParcelable(args, "incidence", Incidence::class.java)?.let { setIncidence(it) }
        BundleCompat.getParcelable(args, "viality", Viality::class.java)?.let { setViality(it) }
        return binding.root
    }

    private fun setIncidence(incidence: Incidence) {
        // Road-work titles leave out the type, as in the map's incidence dialog.
        if (incidence.type == IncidenceViewModel.ROAD_WORK) {
            // pk is passed as a Float, so the title format needs a floating-point placeholder in
            // that position, or getString throws.
            binding.textViewMapViewTitle.text = getString(R.string.road_works_dialog_title, incidence.reference, incidence.road, incidence.pk.toFloat())
            binding.textViewBody.text = getString(R.string.road_works_dialog_subtitle, incidence.orientation)
        } else {
            binding.textViewMapViewTitle.text = getString(R.string.incidence_dialog_title, incidence.type, incidence.reference, incidence.road, incidence.pk.toFloat())
            binding.textViewBody.text = getString(R.string.incidence_dialog_subtitle, incidence.orientation)
        }
        // An incidence has no open/closed status, so that line is hidden; its body shows the
        // orientation instead.
        binding.textViewVialityStatus.setVisible(false)
        // The button shows only when the incidence's pdf flag is true. The id that downloadPdf
        // returns is not kept.
        binding.pdfButton.setVisible(incidence.pdf)
        binding.pdfButton.setOnClickListener { mapDetailsViewModel.downloadPdf(incidence) }
        setupMap(incidence.latLng, incidence.markerId)
    }

    private fun setViality(viality: Viality) {
        // A winter road has no body text: the title and the status line carry everything.
        binding.textViewMapViewTitle.text = getString(R.string.viality_dialog_title, viality.title)
        // Status true reads as available and false as closed, and the same flag picks the icon
        // below: ic_winter_new for open, ic_winter for closed.
        binding.textViewVialityStatus.text = getString(
            R.string.viality_status_dialog_subtitle,
            getString(if (viality.status) R.string.viality_available else R.string.viality_closed)
        )
        binding.textViewBody.setVisible(false)
        binding.pdfButton.setVisible(false)
        setupMap(viality.latLng, if (viality.status) R.drawable.ic_winter_new else R.drawable.ic_winter)
    }

    /**
     * Nothing is added to the map until the map is ready, which can be after onCreateView has
     * returned. The camera goes to the point at zoom 14, and the marker's bitmap is built from the
     * drawable with the fragment's context.
     */
    private fun setupMap(latLng: LatLng, @DrawableRes icon: Int) {
        binding.mapViewMap.getMapAsync {
            it.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f))
            it.addMarker(MarkerOptions().position(latLng).icon(bitmapFromResources(requireContext(), icon)))
        }
    }

    /**
     * On the way up, each callback calls super and then the MapView; on the way down, the MapView
     * comes first. The map therefore starts after the fragment and stops before it, and it is
     * destroyed together with the view.
     */
    override fun onStart() { super.onStart(); binding.mapViewMap.onStart() }
    override fun onResume() { super.onResume(); binding.mapViewMap.onResume() }
    override fun onPause() { binding.mapViewMap.onPause(); super.onPause() }
    override fun onStop() { binding.mapViewMap.onStop(); super.onStop() }
    override fun onDestroyView() { binding.mapViewMap.onDestroy(); super.onDestroyView() }
}
