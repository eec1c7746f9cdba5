/*
 * Turns a node download into a stream of AsyncResult states for the map view model: two loading
 * states first, then a success or an error. The nodes themselves never travel in the results; they
 * reach the view model's _nodes LiveData while the service flow is collected, and every result
 * carries only the null yielded by query().
 */
package com.renvalix.bizkaimove.ui.map.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import com.renvalix.bizkaimove.domain.entities.django.Node
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class NodesNetworkBoundResource(private val viewModel: MapViewModel, private val token: String) {

  operator fun invoke(): Flow<AsyncResult<Nothing?>> = flow {

    emit(AsyncResult.loading(null))
    emit(AsyncResult.loading(query().first()))

    emitAll(
      try {
        AsyncResult.success(
          viewModel
            .nodesService
            .nodes(token)
            .collect {
              // Each list the service emits is converted item by item with Node(...) and posted,
              // so observers see every batch; an exception thrown while collecting skips the
              // success branch and leads to the error state.
              viewModel._nodes.postValue(it.map { node -> Node(node) })
            },
        )
        query().map { AsyncResult.success(it) }
      } catch (t: Throwable) {
        query().map { AsyncResult.error(t, it) }
      },
    )

  }

  // Nodes are not cached locally, so the query only ever yields null.
  private fun query(): Flow<Nothing?> = flow { emit(null) }
}
