package com.renvalix.bizkaimove.ui.side.roadInfo.incidence.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Incidence
import com.renvalix.bizkaimove.network.services.IncidenceService
import com.renvalix.bizkaimove.util.launchPeriodicAsync
import com.renvalix.bizkaimove.util.networkBoundResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Incidences of the Bizkaimove feed. fullIncidences holds all of them; incidences holds road works
 * only when isCar is true, the other incidences when it is false, and all of them when it is null.
 */
class IncidenceViewModel(private val incidenceService: IncidenceService, private val isCar: Boolean? = null) : ViewModel() {

    private val _incidences = MutableLiveData<List<Incidence>>()
    val incidences: LiveData<List<Incidence>> = _incidences

    private val _fullIncidences = MutableLiveData<List<Incidence>>()
    val fullIncidences: LiveData<List<Incidence>> = _fullIncidences

    init {
        CoroutineScope(Dispatchers.IO).launch { fetchIncidences() }
    }

    private suspend fun fetchIncidences() {
        networkBoundResource<_, List<Incidence>>(
            fetch = { incidenceService.incidences() },
            saveFetchResult = { response -> response.collect { r ->
                val all = r.incidences.incidence.map { Incidence(it) }
                _fullIncidences.postValue(all)
                _incidences.postValue(isCar?.let { roadWork -> all.filter { (it.type == ROAD_WORK) == roadWork } } ?: all)
            } }
        ).collect()
    }

    private var repeatJob: Job? = null

    fun initRepeat() {
        // Each call replaces the previous loop. The loop runs in viewModelScope, so it ends when
        // the view model is cleared.
        repeatJob?.cancel()
        repeatJob = viewModelScope.launch(Dispatchers.IO) {
            launchPeriodicAsync(30000L) {
                CoroutineScope(Dispatchers.IO).launch { fetchIncidences() }
            }
        }
    }

    companion object {
        /** The feed's `tipo` value for road works. */
        const val ROAD_WORK = "Obras"
    }
}
