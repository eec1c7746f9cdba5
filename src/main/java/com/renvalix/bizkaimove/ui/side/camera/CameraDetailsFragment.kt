/*
 * The Camera parcelable from the arguments becomes the view model's constructor parameter through
 * Koin. The view observes the camera and the favourite state. The heart only forwards taps to the
 * view model, which posts the new state back, so the icon is always set from LiveData and never
 * directly by the click.
 */
package com.renvalix.bizkaimove.ui.side.camera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.databinding.CameraViewFragmentBinding
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Camera
import com.renvalix.bizkaimove.util.UrlsConfigUtil
import com.renvalix.bizkaimove.util.getLocaleFloatValueDecimal
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Details of one camera (argument "CAMERA"): its live image, title, road and kilometre point, and
 * the heart that adds it to or removes it from the favourites.
 */
class CameraDetailsFragment : Fragment() {

    /**
     * Created lazily on first access, which happens in onViewCreated, so the arguments are read
     * only once the fragment is attached.
     */
    private val cameraDetailsViewModel: CameraDetailsViewModel by viewModel {
        parametersOf(BundleCompat.getParcelable(requireArguments(), "CAMERA", Camera::class.java))
    }

    private lateinit var binding: CameraViewFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CameraViewFragmentBinding.inflate(inflater, container, false)
        binding.imageViewFavoriteCameraViewHeart.setOnClickListener { cameraDetailsViewModel.processFavorite() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cameraDetailsViewModel.camera.observe(viewLifecycleOwner) { setView(it) }
        // isFavorite has no value until the view model's start-up lookup posts one. Until then the
        // heart keeps its initial image.
        cameraDetailsViewModel.isFavorite().observe(viewLifecycleOwner) {
            binding.imageViewFavoriteCameraViewHeart.setImageResource(if (it) R.drawable.ic_favorite_24 else R.drawable.ic_favorite_border_24)
        }
    }

    private fun setView(camera: Camera) {
        // Basque title when the app language is "eu", Spanish otherwise
        binding.textViewCameraViewTitle.text =
            if (AppCompatDelegate.getApplicationLocales().get(0)?.language == "eu") camera.titleEu else camera.titleEs
        // pkm is formatted by getLocaleFloatValueDecimal when present. When pkm is null, null is
        // passed as the format argument.
        binding.textViewCameraView.text = getString(R.string.cameras_item_text, camera.road, camera.pkm?.getLocaleFloatValueDecimal())
        // Glide is tied to the image view's context. DiskCacheStrategy.RESOURCE caches only the
        // decoded, transformed image, not the downloaded source data.
        Glide.with(binding.imageViewCameraView.context)
            .load(UrlsConfigUtil.constructCameraUrl(requireContext(), camera.image))
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(binding.imageViewCameraView)
    }
}
