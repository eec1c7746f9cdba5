/*
 * Loads beacons for the new-route trip-time screen and exposes them as LiveData. On construction,
 * a background fetch asks the routes service for beacons using the stored token, or an empty
 * string if none is stored, then converts each BeaconDto to Beacon and posts the list. The
 * wrapping AsyncResult flow is collected with no action, so observers see only the posted lists.
 */
package com.renvalix.bizkaimove.ui.routes.tripTime.addRoute.viewModels

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvalix.bizkaimove.domain.commons.AsyncResult
import com.renvalix.bizkaimove.domain.entities.django.Beacon
import com.renvalix.bizkaimove.network.entities.django.BeaconDto
import com.renvalix.bizkaimove.network.services.RoutesService
import com.renvalix.bizkaimove.util.getToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class NewRouteTripTimeViewModel(
    private val routesService: RoutesService,
    private val sharedPreferences: SharedPreferences
) : ViewModel() {
    private val _beacons = MutableLiveData<List<Beacon>>()
    val beacons : LiveData<List<Beacon>> = _beacons

    init {
        CoroutineScope(Dispatchers.IO).launch {
            beacons()
        }
    }

    private suspend fun beacons() {
        flow {
            emit(AsyncResult.loading(null))
            // Always an empty list, so the second loading state carries no beacons.
            val data = flow { emit(emptyList<BeaconDto>()) }.first()
            emit(AsyncResult.loading(data))
            val resultFlow = try {
                // The fetched beacons are published through the LiveData, not through the resulting flow
                AsyncResult.success(
                    routesService.beacons(sharedPreferences.getToken() ?: "").collect {
                        // This posts rather than sets because it runs on an IO thread, and each
                        // emission replaces the previous list.
                        _beacons.postValue(it.map { beaconDto -> Beacon(beaconDto) })
                    }
                )
                flow { emit(emptyList<BeaconDto>()) }.map { AsyncResult.success(it) }
            } catch (e: Throwable) {
                // Any Throwable from the fetch or mapping becomes an error state, and beacons
                // keeps its last posted value.
                flow { emit(emptyList<BeaconDto>()) }.map { AsyncResult.error(e, it) }
            }
            emitAll(resultFlow)
        }.collect()
    }
}
