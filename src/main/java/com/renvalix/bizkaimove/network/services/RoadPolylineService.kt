/*
 * Fetches road polyline JSON for a zoom level and wraps it in a Flow that emits the body once, or
 * completes empty on HTTP failure, a null body or an exception.
 */
package com.renvalix.bizkaimove.network.services

import android.util.Log
import com.renvalix.bizkaimove.network.api.BizkaimovePolyApi
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RoadPolylineService(private val bizkaimovePolyApi: BizkaimovePolyApi) {
    suspend fun roadPolyline(zoom: Int = 10): Flow<JsonObject> {
        return try {
            val response = bizkaimovePolyApi.roadPolyline(zoom)
            // The request has already run here, so collecting the flow again re-emits the same
            // body without a new call.
            if (response.raw().isSuccessful) {
                flow {
                    response.body()?.let { emit(it) }
                }
            } else {
                // Unsuccessful response: nothing is emitted
                flow { }
            }
        } catch (ex: Exception) {
            // An exception with a null message is not logged.
            ex.message?.let { Log.e(this::class.java.simpleName, it) }
            flow { }
        }
    }
}
