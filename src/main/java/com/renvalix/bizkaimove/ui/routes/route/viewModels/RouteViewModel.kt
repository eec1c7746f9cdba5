/*
 * Keeps the trip times for one route current and exposes them to observers through time.
 * Construction starts a loop on viewModelScope that reads the stored token and fetches every 15
 * seconds until the ViewModel is cleared. getTimeUpdates runs one extra fetch on request. Each
 * fetch collects the service's trip-time flow and posts every value it emits into _time.
 */
package com.renvalix.bizkaimove.ui.routes.route.viewModels

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvalix.bizkaimove.domain.commons.AsyncResult
import com.renvalix.bizkaimove.domain.entities.django.Route
import com.renvalix.bizkaimove.network.entities.django.TripTimeResponse
import com.renvalix.bizkaimove.network.services.RoutesService
import com.renvalix.bizkaimove.util.getToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class RouteViewModel (
    val route: Route,
    private val routesService: RoutesService,
    private val sharedPreferences: SharedPreferences
) : ViewModel() {

    /**
     * Updated with postValue because every write happens on an IO-dispatcher thread, not the main
     * thread.
     */
    private val _time = MutableLiveData<TripTimeResponse>()
    val time: LiveData<TripTimeResponse> = _time


    init {
        pollTimeUpdates()
    }

    // Polls the trip times every 15 seconds while the scope is active
    private fun pollTimeUpdates() {
        viewModelScope.launch(Dispatchers.IO){
            while (isActive){
                val token = sharedPreferences.getToken().toString()
                fetchTimeUpdates(token)
                // The pause starts only after the fetch finishes, so fetches are 15 seconds plus
                // fetch time apart. Because delay is cancellable, the loop ends when
                // viewModelScope is cancelled.
                delay(15_000)
            }
        }
    }

    /**
     * Launched in a fresh scope rather than viewModelScope, so only the returned Job controls it.
     */
    fun getTimeUpdates(): Job = CoroutineScope(Dispatchers.IO).launch {
            val token = sharedPreferences.getToken().toString()
            fetchTimeUpdates(token)
    }

    // Network-bound resource: emits loading states, posts the fetched trip times to [time],
    // then emits the (empty) local data as success or error; the results are only drained
    private suspend fun fetchTimeUpdates(token: String) {
        flow {
            emit(AsyncResult.loading(null))
            val data = flow { emit(emptyList<Any>()) }.first()
            emit(AsyncResult.loading(data))
            val result = try {
                AsyncResult.success(
                    routesService.beaconsTripTime(token, route).collect {
                        _time.postValue(it)
                    }
                )
                flow { emit(emptyList<Any>()) }.map { AsyncResult.success(it) }
            } catch (err: Throwable) {
                flow { emit(emptyList<Any>()) }.map { AsyncResult.error(err, it) }
            }
            emitAll(result)
        }.collect()
    }
}
