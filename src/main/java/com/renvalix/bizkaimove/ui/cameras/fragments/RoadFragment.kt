package com.renvalix.bizkaimove.ui.cameras.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.databinding.CameraListFragmentBinding
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Camera
import com.renvalix.bizkaimove.domain.entities.django.RoadWithCameras
import com.renvalix.bizkaimove.ui.cameras.adapters.CameraAdapter
import com.renvalix.bizkaimove.ui.cameras.viewModels.RoadViewModel
import androidx.navigation.Navigation
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RoadFragment : Fragment() {

    companion object {
        const val ROAD = "ROAD"
    }

    // The road passed in the arguments (or null) is handed to the view model
    private val roadViewModel by viewModel<RoadViewModel> {
        // Reading the road differs by API level: from 33 on it goes through
        // BundleCompat.getParcelable, below that it uses the untyped lookup under the ROAD
        // key.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            parametersOf(arguments?.let { BundleCompat.getParcelable(it, ROAD, RoadWithCameras::class.java) })
        } else {
            parametersOf(arguments?.get(ROAD))
        }
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: CameraListFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CameraListFragmentBinding.inflate(inflater)

        // Both calls read roadViewModel.road, so the lazy view model is first created here and the
        // arguments must already be set.
        setCameras()
        setToolbar()

        return binding.root
    }

    private fun setCameras() {
        binding.camerasRecyclerView.adapter =
            CameraAdapter(
                items = roadViewModel.road.cameras,
                mCallBack = object : CameraAdapter.OnClickedItemListener {
                    override fun onItemSelected(item: Camera) {
                        Navigation.findNavController(
                            this@RoadFragment.requireActivity(),
                            R.id.fragment
                        )
                            .navigate(
                                R.id.cameraFragment,
                                bundleOf(Pair("CAMERA", item)),
                                null
                            )
                    }

                    override fun onFavoriteSelected(item: Camera, position: Int) {
                        // Refresh the row once the favourite has been toggled
                        roadViewModel.favoriteClick(item) {
                            // The position is the one the adapter passed with the click.
                            binding.camerasRecyclerView.adapter?.notifyItemChanged(position)
                        }
                    }
                },
                distinctFavorites = true
            )
    }

    override fun onResume() {
        super.onResume()

        // Every row is redrawn, once the favourites have been reloaded, because that can change the
        // star on any row, not just one.
        roadViewModel.getFavorites { binding.camerasRecyclerView.adapter?.notifyDataSetChanged() }
    }

    private fun setToolbar() {
        binding.appBarBack.textViewToolbarBack.text = roadViewModel.road.name

        binding.appBarBack.imageViewAppBar.setOnClickListener {
            // Routes through the dispatcher so the toolbar arrow behaves like the system back
            // action.
            this@RoadFragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
