/*
 * Lists winter roads from VialityViewModel's viality LiveData. Each emitted list gets a fresh
 * adapter on the RecyclerView. A tapped row navigates to roadInfoFragment, carrying that road as
 * the "viality" argument.
 */
package com.renvalix.bizkaimove.ui.side.roadInfo.viality

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.databinding.VialityFragmentBinding
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Viality
import com.renvalix.bizkaimove.ui.side.roadInfo.viality.adapters.VialityAdapter
import com.renvalix.bizkaimove.ui.side.roadInfo.viality.viewModels.VialityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Winter-roads list; a row opens its map details.
 */
class VialityFragment : Fragment() {

    private val vialityViewModel: VialityViewModel by viewModel()
    private lateinit var binding: VialityFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VialityFragmentBinding.inflate(inflater, container, false)
        // The observer is tied to viewLifecycleOwner, so it stops once the view is destroyed.
        // Every new list replaces the whole adapter rather than updating the old adapter's items.
        vialityViewModel.viality.observe(viewLifecycleOwner) { list ->
            binding.recyclerViewViality.adapter = VialityAdapter(list, object : VialityAdapter.OnClickedItemListener {
                override fun onItemSelected(item: Viality) {
                    // The bundle key matches the one MapDetailsFragment reads its road from. The
                    // road goes into the bundle as a Parcelable.
                    findNavController().navigate(R.id.roadInfoFragment, bundleOf("viality" to item))
                }
            })
        }
        return binding.root
    }
}
