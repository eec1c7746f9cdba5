/*
 * Reports a route edit as AsyncResult values: it emits loading twice, then collects the service
 * call, then emits success or error. Each result carries an empty NewRouteResponse, and the edit
 * itself is signalled through RouteEditedCollector.
 */
package com.renvalix.bizkaimove.ui.routes.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import com.renvalix.bizkaimove.network.entities.django.NewRouteResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

fun RoutesViewModel.editRouteFlow(
    token: String,
    id: String,
    name: String,
    period: String,
    hourInit: String,
    hourEnd: String
): Flow<AsyncResult<NewRouteResponse>> = flow {
        emit(AsyncResult.loading(null))
        // The local query side always yields an empty NewRouteResponse
        flow { emit(NewRouteResponse(null)) }.first().let {
            emit(AsyncResult.loading(it))
        }
        val results = try {
            // Collection suspends until the service flow completes. A Throwable thrown by the
            // service or by the collector goes to the error branch.
            routesService.editRoute(token, id, name, period, hourInit, hourEnd)
                .collect(RouteEditedCollector(this@editRouteFlow))
            AsyncResult.success(Unit)
            flow { emit(NewRouteResponse(null)) }.map { AsyncResult.success(it) }
        } catch (e: Throwable) {
            // The error result still carries an empty response, so collectors always receive a
            // non-null value.
            flow { emit(NewRouteResponse(null)) }.map { AsyncResult.error(e, it) }
        }
        emitAll(results)
    }
