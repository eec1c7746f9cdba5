/*
 * Shows one camera in a dialog, with its localized title, its image and a favorite icon. The data
 * comes from a CameraDetailsViewModel that Koin builds from the Camera stored under the CAMERA
 * argument. onCreateView inflates the binding, then observes the view model's camera and favorite
 * LiveData, and both redraw views when they change. A tap on the icon calls processFavorite. A tap
 * on the title or the image opens the camera detail screen with the view model's current camera.
 */
package com.renvalix.bizkaimove.ui.map.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.databinding.CameraDialogBinding
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Camera
import com.renvalix.bizkaimove.ui.side.camera.CameraDetailsViewModel
import com.renvalix.bizkaimove.util.UrlsConfigUtil
import androidx.appcompat.app.AppCompatDelegate
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CameraDialog : DialogFragment() {
    private lateinit var binding: CameraDialogBinding

    companion object {
        const val TAG = "CameraDialog"
        const val CAMERA = "CAMERA"

    }

    /**
     * The delegate is lazy, so the arguments are read when the view model is first used, which
     * here is in setObservers. API 33 and later use the typed getParcelable. Older versions use
     * the untyped get. If the arguments are absent, null is passed to the view model.
     */
    private val cameraDetailsViewModel: CameraDetailsViewModel by viewModel { parametersOf(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getParcelable(
            CAMERA, Camera::class.java
        ) else arguments?.get(CAMERA)
    ) }

    private fun redirectCamera() {
        // The NavController is looked up on the activity's view with id R.id.fragment, so the
        // activity layout must contain it. The camera is handed on under the same CAMERA key this
        // dialog reads.
        val navController =
            requireActivity().findNavController(R.id.fragment)
        navController.navigate(
            R.id.cameraDetailFragment,
            bundleOf(CAMERA to cameraDetailsViewModel.currentCamera),
            null
        )
    }


    private fun setFavoriteView(isFavorite: Boolean) {
        if (isFavorite){
            Glide.with(requireContext())
                .load(R.drawable.ic_favorite_24)
            .into(binding.cameraDialogFavoriteImageView)}
        else{
            Glide.with(requireContext())
                .load(R.drawable.ic_favorite_border_24)
            .into(binding.cameraDialogFavoriteImageView)}
    }

    private fun setListeners() {
        binding.cameraDialogFavoriteImageView.setOnClickListener{
            cameraDetailsViewModel.processFavorite()
        }
        binding.cameraDialogTitle.setOnClickListener{
            redirectCamera()
        }
        binding.cameraDialogImageView.setOnClickListener{
            redirectCamera()
        }
    }

    private fun setObservers() {
        // This runs after binding is assigned because both observers write into its views.
        // LiveData delivers the current value once the view is started, and the observers go
        // with the view.
        cameraDetailsViewModel.camera.observe(viewLifecycleOwner){setView(it)}
        cameraDetailsViewModel.isFavorite().observe(viewLifecycleOwner){setFavoriteView(it)}
    }

    private fun setView(camera: Camera) {
        // Only the first application locale is checked. "eu" picks the Basque title. Any other
        // language, or no locale set at all (null), picks the Spanish title.
        when(AppCompatDelegate.getApplicationLocales().get(0)?.language){
            "eu" -> binding.cameraDialogTitle.text = camera.titleEu
            else -> binding.cameraDialogTitle.text = camera.titleEs
        }
        // The params object is changed in place and then set again on the view, which makes the
        // new size take effect. The values are raw pixels, so the size does not scale with screen
        // density.
        binding.cameraDialogImageView.layoutParams=binding.cameraDialogImageView.layoutParams.also {
            it.width=600
            it.height=492
        }
        // This icon follows the camera's own favorite flag. The isFavorite observer writes to the
        // same image view, so whichever observer fires last decides the icon shown.
        if(camera.favorite){
            Glide.with(binding.cameraDialogFavoriteImageView.context)
                .load(R.drawable.ic_favorite_24)
                .centerCrop()
                .into(binding.cameraDialogFavoriteImageView)}
        else{
            Glide.with(binding.cameraDialogFavoriteImageView.context)
                .load(R.drawable.ic_camera_dialog_no_favorite)
                .centerCrop()
                .into(binding.cameraDialogFavoriteImageView)}
        // RESOURCE caches the decoded image on disk rather than the downloaded original, so
        // reopening the same camera may show the cached frame.
        val ruta = UrlsConfigUtil.constructCameraUrl(this.requireContext(),camera.image)
        Glide.with(binding.cameraDialogImageView.context)
            .load(ruta)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(binding.cameraDialogImageView)
        // Permite encoger el diálogo.
        binding.root.minimumHeight=0
        binding.root.requestLayout()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = CameraDialogBinding.inflate(inflater,container,false)
        setObservers()
        setListeners()
        return binding.root
    }
}
