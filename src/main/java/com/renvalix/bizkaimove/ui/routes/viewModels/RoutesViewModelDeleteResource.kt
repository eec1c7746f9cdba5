/*
 * Streams a route delete as states: two loading states, then the remote call, then one success or
 * error state.
 */
package com.renvalix.bizkaimove.ui.routes.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

// Network-bound flow body for deleting a route: loading, remote delete, then success or error.
suspend fun FlowCollector<AsyncResult<*>>.emitDeleteResource(
    viewModel: RoutesViewModel,
    position: Int,
    authToken: String,
    id: Int
) {
    emit(AsyncResult.loading(null))
    val localResource = deleteFlag()
    emit(AsyncResult.loading(localResource.first()))
    val remoteResource = try {
        // Collecting this flow runs the delete; the collector edits the list only on a true
        // emission, and it does so before success is emitted.
        viewModel.routesService.deleteRoute(authToken, id).collect(RoutesViewModelDeleteCollector(viewModel, position))
        AsyncResult.success(Unit)
        deleteFlag().map { AsyncResult.success(it) }
    } catch (e: Throwable) {
        // Any throwable from the service or the collector becomes an error state here instead of
        // propagating.
        deleteFlag().map { AsyncResult.error(e, it) }
    }

    emitAll(remoteResource)
}
