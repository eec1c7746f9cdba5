/*
 * Shows the road information menu inside SideActivity and sends each of its three entries to a
 * destination, setting the activity toolbar title before navigating. onCreateView inflates the
 * binding, attaches the click listeners and sets the menu title. onResume sets that title again,
 * so it comes back when the user returns from a destination that changed it.
 */
package com.renvalix.bizkaimove.ui.side.roadInfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.databinding.RoadInfoFragmentBinding
import com.renvalix.bizkaimove.ui.side.SideActivity

class RoadInfoFragment : Fragment() {

    private lateinit var binding: RoadInfoFragmentBinding

    private fun setListeners() {
        binding.apply {
            constraintLayoutIncidence.setOnClickListener {
                (requireActivity() as SideActivity).setToolbar(
                    getString(R.string.title_incidences_locations)
                )
                findNavController().navigate(R.id.action_global_incidenceFragment)
            }
            // Road works reuse the incidence destination; the "roadWork" flag in the bundle is the
            // only thing that separates this entry from the plain incidence entry.
            constraintLayoutRoadWork.setOnClickListener {
                (requireActivity() as SideActivity).setToolbar(getString(R.string.title_road_work))
                findNavController().navigate(
                    R.id.action_global_incidenceFragment,
                    bundleOf("roadWork" to true)
                )
            }
            constraintLayoutWinterRoads.setOnClickListener {
                (requireActivity() as SideActivity).setToolbar(getString(R.string.title_winter_roads))
                findNavController().navigate(R.id.action_global_winterRoadsFragment)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RoadInfoFragmentBinding.inflate(inflater)
        // Must come after the inflate above, because setListeners reads the lateinit binding.
        setListeners()
        (requireActivity() as SideActivity).setToolbar(getString(R.string.menu_side_title_road_info))
        setExtras()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as SideActivity).setToolbar(getString(R.string.menu_side_title_road_info))
    }

    private fun setExtras() {
        requireActivity()
    }

}
