/*
 * Shows a group of cameras as a spinner of titles above one image. The CameraGroup travels in the
 * arguments and is unparcelled on first use. onCreateView fills the spinner with the Basque or
 * Spanish titles, chosen by the application locale. It then attaches a selection listener that
 * loads the image at the chosen position through Glide.
 */
package com.renvalix.bizkaimove.ui.map.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.renvalix.bizkaimove.databinding.CameraGroupDialogBinding
import com.renvalix.bizkaimove.domain.entities.django.CameraGroup
import com.renvalix.bizkaimove.util.UrlsConfigUtil
import androidx.appcompat.app.AppCompatDelegate

class CameraGroupDialog() : DialogFragment() {
    // The group travels in the arguments, so the framework can re-create the dialog after a
    // rotation or a process restore.
    constructor(cameraGroup: CameraGroup) : this() { arguments = bundleOf("cameraGroup" to cameraGroup) }
    /**
     * The group is first read in onCreateView. requireArguments throws if the dialog has no
     * arguments, and the !! throws if the bundle lacks "cameraGroup".
     */
    private val cameraGroup: CameraGroup by lazy { BundleCompat.getParcelable(requireArguments(), "cameraGroup", CameraGroup::class.java)!! }
    private lateinit var binding: CameraGroupDialogBinding

    companion object {
        const val TAG = "CameraGroupDialog"
    }

    private fun setListeners() {
        binding.spinnerCameras.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
            // The position indexes images the same way it indexes the title list, so picking the
            // third title loads images[2]. If images is null, Glide receives a null model. The
            // spinner reports its initial selection once it is laid out, so the first image
            // appears without a tap.
            override fun onItemSelected(selectedItemView: AdapterView<*>?, view: View?, i: Int, id: Long) {
                val ruta = cameraGroup.images?.get(i)?.let {
                    UrlsConfigUtil.constructCameraUrl(binding.root.context,
                        it
                    )}
                // Passing the fragment ties the request to the dialog's lifecycle, so loads stop
                // when the dialog goes away.
                Glide.with(this@CameraGroupDialog)
                    .load(ruta)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.imageViewCamera)
            }
        }
    }

    private fun setView(cameraGroup: CameraGroup) {
        // If the chosen title list is null, the spinner gets no adapter. No selection is then ever
        // reported, so no image loads.
        when(AppCompatDelegate.getApplicationLocales().get(0)?.language){
            "eu" -> {
                binding.imageViewCamera.contentDescription=cameraGroup.groupTitleEu
                cameraGroup.titlesEu?.let {
                    binding.spinnerCameras.adapter= ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item,
                        it
                    )
                }
            }
            else -> {
                binding.imageViewCamera.contentDescription=cameraGroup.groupTitleEs
                cameraGroup.titlesEs?.let {
                    binding.spinnerCameras.adapter= ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item,
                        it
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CameraGroupDialogBinding.inflate(inflater,container,false)
        setView(cameraGroup)
        // The listener is attached after the adapter. The first selection is still delivered,
        // because the spinner reports it on layout, not when the adapter is set.
        setListeners()
        return binding.root
    }
}
