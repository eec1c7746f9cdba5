package com.renvalix.bizkaimove.network.services

import retrofit2.Response
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits true only when response.body() is non-null; otherwise emits nothing.
 */
@Suppress("RedundantSuspendModifier")
suspend fun FlowCollector<Boolean>.deleteRoute(
    response: Response<Unit>
) {
    response.body()?.let {
        emit(true)
    }
}
