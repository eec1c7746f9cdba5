/*
 * Two inputs drive the list. Each new incidence list from the view model, and each edit of the
 * search field, calls setIncidences. That method filters the latest full list with the current
 * text and rebuilds the adapter. The search text is the only filter state kept.
 */
package com.renvalix.bizkaimove.ui.side.roadInfo.incidence

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.databinding.SearchRecyclerFragmentBinding
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Incidence
import com.renvalix.bizkaimove.ui.side.roadInfo.incidence.adapters.IncidenceAdapter
import com.renvalix.bizkaimove.ui.side.roadInfo.incidence.viewModels.IncidenceViewModel
import com.renvalix.bizkaimove.util.setVisible
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Incidences list, or road-works list when the "roadWork" argument is true; the search field
 * filters by reference, road and orientation, and a row opens its map details.
 */
class IncidenceFragment : Fragment() {

    /**
     * A missing argument passes false, so without arguments the list shows the incidences that are
     * not road works. The view model's null case is never requested here.
     */
    private val incidenceViewModel: IncidenceViewModel by viewModel { parametersOf(arguments?.getBoolean("roadWork") ?: false) }
    private lateinit var binding: SearchRecyclerFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SearchRecyclerFragmentBinding.inflate(inflater, container, false)
        incidenceViewModel.incidences.observe(viewLifecycleOwner) { setIncidences(it) }
        binding.includeSearchView.inputTextSearch.doAfterTextChanged {
            // Before the first list arrives, the value is null and typing changes nothing.
            incidenceViewModel.incidences.value?.let { setIncidences(it) }
        }
        // Pull-to-refresh is turned off. The list changes only when the view model posts or the
        // search text changes.
        binding.refreshLayout.isEnabled = false
        return binding.root
    }

    private fun setIncidences(incidences: List<Incidence>) {
        val search = binding.includeSearchView.inputTextSearch.text.toString()
        // An incidence is kept when any of the three fields contains the text, ignoring case, so
        // "a8" matches a road "A8".
        val items = incidences.filter { incidence ->
            listOf(incidence.reference, incidence.road, incidence.orientation).any { it.contains(search, true) }
        }
        binding.constraintLayoutLoading.setVisible(false)
        binding.constraintLayoutData.setVisible(items.isNotEmpty())
        binding.constraintLayoutNoData.setVisible(items.isEmpty())
        // A new adapter is set on every call. Tapping a row navigates to roadInfoFragment with the
        // incidence under the key "incidence".
        binding.recyclerView.adapter = IncidenceAdapter(items, object : IncidenceAdapter.OnClickedItemListener {
            override fun onItemSelected(item: Incidence) {
                findNavController().navigate(R.id.roadInfoFragment, bundleOf("incidence" to item))
            }
        })
    }
}
