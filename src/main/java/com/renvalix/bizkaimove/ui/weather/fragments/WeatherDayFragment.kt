/*
 * Shows one day's forecast as a list of cities. The Day from the fragment arguments is handed to a
 * Koin WeatherViewModel, whose forecast and status LiveData are observed from onCreateView with
 * the view lifecycle. Each forecast sets the date text and rebuilds the list, and firstCity keeps
 * the first entry so onResume can report it again to the host activity. That activity must
 * implement WeatherAdapter.OnClickedItemListener, or the casts here throw ClassCastException.
 */
package com.renvalix.bizkaimove.ui.weather.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvalix.bizkaimove.databinding.WeatherCitiesFragmentBinding
import com.renvalix.bizkaimove.domain.commons.Status
import com.renvalix.bizkaimove.domain.entities.euskalmet.WeatherCity
import com.renvalix.bizkaimove.ui.weather.adapters.WeatherAdapter
import com.renvalix.bizkaimove.ui.weather.viewModels.WeatherViewModel
import com.renvalix.bizkaimove.util.setVisible
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class WeatherDayFragment : Fragment() {

    /**
     * Read on first use; requireArguments throws when the fragment was not built by newInstance.
     */
    private val day by lazy { requireArguments().getSerializable(DAY) as Day }

    private lateinit var binding: WeatherCitiesFragmentBinding
    /**
     * Null until the first forecast arrives, so an earlier onResume reports nothing.
     */
    private var firstCity: WeatherCity? = null

    private val weatherViewModel: WeatherViewModel by viewModel {
        parametersOf(day)
    }

    private fun setAdapter(items: List<WeatherCity>) {
        binding.recyclerViewWeatherCitiesFragmentDate.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // The host activity gets the clicks, and the first city is selected at once on every
        // forecast update of the page on screen (the resumed one), and again when a page comes on screen.
        binding.recyclerViewWeatherCitiesFragmentDate.adapter =
            WeatherAdapter(items, requireActivity() as WeatherAdapter.OnClickedItemListener)

        // items must be non-empty; an empty list throws IndexOutOfBoundsException here.
        firstCity = items[0]
        if (isResumed) (requireActivity() as WeatherAdapter.OnClickedItemListener).onItemSelected(items[0])
    }

    override fun onResume() {
        super.onResume()
        firstCity?.let { (requireActivity() as WeatherAdapter.OnClickedItemListener).onItemSelected(it) }
    }

    private fun setObservers() {
        weatherViewModel.apply {
            forecast.observe(viewLifecycleOwner) {
                binding.textViewWeatherCitiesFragmentDate.text = it.forecastDate
                // A null cityForecastDataList throws NullPointerException.
                setAdapter(it.cityForecastDataList!!.cityForecastData.map { data ->
                    WeatherCity(data)
                })
            }

            forecastStatus.observe(viewLifecycleOwner) {
                // Any status other than LOADING, errors included, hides the bar, and nothing here
                // shows it again.
                if (it != Status.LOADING) {
                    binding.progressBar.setVisible(false)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WeatherCitiesFragmentBinding.inflate(inflater)

        // binding must be set first, since the observers write to it.
        setObservers()
        return binding.root
    }

    enum class Day {
        TODAY, TOMORROW, DAYAFTERTOMORROW
    }

    companion object {
        private const val DAY = "DAY"

        fun newInstance(day: Day) = WeatherDayFragment().apply { arguments = bundleOf(DAY to day) }
    }
}
