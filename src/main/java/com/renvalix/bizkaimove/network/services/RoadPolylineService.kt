package com.renvalix.bizkaimove.network.services

import android.util.Log
import com.renvalix.bizkaimove.network.api.BizkaimovePolyApi
import g7.g_2
import q5.r_2

class RoadPolylineService(private val bizkaimovePolyApi: BizkaimovePolyApi) {
    suspend fun roadPolyline(zoom: Int = 10): g_2<r_2> {
        return try {
            val response = bizkaimovePolyApi.roadPolyline(zoom)
            if (response.a.c()) {
                Z0.h_2({
                    // A null body emits nothing.
                    response.b?.let { emit(it) }
                }, 1)
            } else {
                // Unsuccessful response: nothing is emitted
                Z0.h_2({}, 1)
            }
        } catch (ex: Exception) {
            // Failures are not rethrown; a null message skips logging, and the caller gets the
            // same empty result as an unsuccessful response.
            ex.message?.let { Log.e(this::class.java.simpleName, it) }
            Z0.h_2({}, 1)
        }
    }
}
