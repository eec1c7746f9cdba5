/*
 * Fetches incidence and viality data through the injected API and returns each as a flow that
 * emits the body at most once. A failed status, a null body or an exception all give an empty
 * flow, so callers never see an error.
 */
package com.renvalix.bizkaimove.network.services

import android.util.Log
import com.renvalix.bizkaimove.network.api.BizkaimoveApi
import com.renvalix.bizkaimove.network.entities.bizkaimove.IncidenceResponse
import com.renvalix.bizkaimove.network.entities.bizkaimove.VialityResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class IncidenceService(private val bizkaimoveApi: BizkaimoveApi) {

    suspend fun incidences(): Flow<IncidenceResponse> =
        try {
            // The request runs here, when the suspend function is called, and collecting the flow
            // later only emits the body already received.
            val incidences = bizkaimoveApi.incidences()

            if (incidences.raw().isSuccessful) flow {
                incidences.body()?.run { emit(this) }
            } else flow { }
        } catch (e: Exception) {
            e.message?.run {
                Log.e(this@IncidenceService.javaClass.simpleName, this)
            }

            flow { }
        }

    suspend fun viality(): Flow<List<VialityResponse>> =
        try {
            val viality = bizkaimoveApi.viality()

            if (viality.raw().isSuccessful) flow {
                viality.body()?.run { emit(this) }
            } else flow { }
        } catch (e: Exception) {
            e.message?.run {
                Log.e(this@IncidenceService.javaClass.simpleName, this)
            }

            flow { }
        }
}
