/*
 * Calls the map road API once and wraps the outcome in a Flow, so collectors receive at most one
 * colour list.
 */
package com.renvalix.bizkaimove.network.services

import android.util.Log
import com.renvalix.bizkaimove.network.api.MapRoadApi
import com.renvalix.bizkaimove.network.entities.maproad.MapRoadColorList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MapRoadService(private val mapRoadApi: MapRoadApi) {

    /**
     * The request runs when this is called, not when the Flow is collected, and errors give an
     * empty Flow.
     */
    suspend fun mapRoadColorList(): Flow<MapRoadColorList> {
        try {
            val response = mapRoadApi.getPolylineColors()
            return if (response.isSuccessful) {
                flow {
                    response.body()?.let { emit(it) }
                }
            } else {
                flow { }
            }

        } catch (e: Exception) {
            e.message?.let { Log.e("${this::class.java.simpleName}", it) }
            return flow { }
        }
    }
}
