/*
 * Fetches the node list from the Django API with the caller's token and returns it as a Flow that
 * emits at most one list.
 */
package com.renvalix.bizkaimove.network.services

import android.util.Log
import com.renvalix.bizkaimove.network.api.DjangoApi
import com.renvalix.bizkaimove.network.entities.django.NodeResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NodesService (private val djangoApi: DjangoApi) {
    suspend fun nodes(token: String): Flow<List<NodeResponse>> {
        try {
            val response = djangoApi.nodes(token)
            return if (response.isSuccessful) {
                flow {
                    // A null body, like a non-success status or an exception, leaves the Flow
                    // empty.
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
