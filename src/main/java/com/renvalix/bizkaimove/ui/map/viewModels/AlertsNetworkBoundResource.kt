/*
 * Wraps the alerts request in a sequence of AsyncResult states sent to the receiving collector,
 * while the response list goes to the given alertsCollector for mapping.
 */
package com.renvalix.bizkaimove.ui.map.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import com.renvalix.bizkaimove.network.entities.django.AlertResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

// Emits loading states, fetches the alerts and then re-emits the (empty) local query as success or error.
internal suspend inline fun FlowCollector<AsyncResult<Any?>>.alertsNetworkBoundResource(
    viewModel: MapViewModel,
    serviceToken: String,
    alertsCollector: FlowCollector<List<AlertResponse>>
) {
    emit(AsyncResult.loading(null))
    val data = flow<Any?> { emit(null) }.first()
    emit(AsyncResult.loading(data))
    // An exception from the alerts call or from alertsCollector becomes an error result with null
    // data. Otherwise a success result with null follows.
    val results = try {
        AsyncResult.success(
            viewModel.alertsService
                .alerts(serviceToken)
                .collect(alertsCollector)
        )
        flow<Any?> { emit(null) }.map { AsyncResult.success(it) }
    } catch (throwable: Throwable) {
        flow<Any?> { emit(null) }.map { AsyncResult.error(throwable, it) }
    }
    emitAll(results)
}
