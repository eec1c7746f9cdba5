/*
 * Exposes the road viality list as LiveData, filled from IncidenceService. Construction starts one
 * fetch, and initRepeat starts a 30000 ms polling loop that replaces any earlier one.
 */
package com.renvalix.bizkaimove.ui.side.roadInfo.viality.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvalix.bizkaimove.domain.commons.AsyncResult
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Viality
import com.renvalix.bizkaimove.network.services.IncidenceService
import com.renvalix.bizkaimove.util.launchPeriodicAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class VialityViewModel(private val incidenceService: IncidenceService) : ViewModel() {

    private val _viality = MutableLiveData<List<Viality>>()
    val viality: LiveData<List<Viality>> = _viality

    init {
        // This is a standalone IO scope rather than viewModelScope, so clearing the view model
        // does not cancel this first fetch.
        CoroutineScope(Dispatchers.IO).launch {
            fetchViality()
        }
    }

    private suspend fun fetchViality() {
        // Network-bound resource: loading states, then the fetch posts the mapped results to _viality
        flow {
            emit(AsyncResult.loading(null))
            val previousValue = flow { emit(emptyList<Viality>()) }.first()
            emit(AsyncResult.loading(previousValue))
            val results = try {
                // collect suspends until the service flow completes. postValue is used because
                // this runs off the main thread. A thrown error becomes an error result, and
                // _viality keeps its last list.
                AsyncResult.success(
                    incidenceService.viality().collect { vialities ->
                        _viality.postValue(vialities.map { Viality(it) })
                    }
                )
                flow { emit(emptyList<Viality>()) }.map { AsyncResult.success(it) }
            } catch (exception: Throwable) {
                flow { emit(emptyList<Viality>()) }.map { AsyncResult.error(exception, it) }
            }
            emitAll(results)
        }.collect()
    }

    /** The polling loop; cancelled with the view model, or when initRepeat starts a new one. */
    private var repeatJob: Job? = null

    fun initRepeat() {
        repeatJob?.cancel()
        repeatJob = viewModelScope.launch(Dispatchers.IO) {
            launchPeriodicAsync(30000L) {
                // Each fetch runs in its own scope, so cancelling repeatJob stops further ticks
                // but not a fetch already underway.
                CoroutineScope(Dispatchers.IO).launch { fetchViality() }
            }
        }
    }
}
