/*
 * Acts as the body of a flow that creates a route. It emits two loading results, then fully
 * collects the service's creation flow, pushing each response into the view model through
 * RouteCreatedCollector. Finally it emits a single null-valued success result or error result.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

// Emits loading states, creates the route and then emits the query result as success or error.
class PostRouteFlow(private val viewModel: NewRouteViewModel,
                    private val token: String,
                    private val name: String,
                    private val period: String,
                    private val hourInit: String,
                    private val hourEnd: String,
                    private val rawPointList: String
) : suspend (FlowCollector<AsyncResult<Nothing?>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<AsyncResult<Nothing?>>) {

        collector.emit(AsyncResult.loading(null))

        // Taking the first value of a flow that only emits null makes data always null, so both
        // loading results carry null.
        val data = flow<Nothing?>(NullEmitBlock()).first()

        collector.emit(AsyncResult.loading(data))

        // A throwable raised by the service call or while collecting its responses selects the
        // error branch instead of the success branch.
        val resultFlow: Flow<AsyncResult<Nothing?>> = try {
            viewModel.routesService.createRoute(token,name,period,hourInit,hourEnd,rawPointList).collect(
                RouteCreatedCollector(viewModel))

            AsyncResult.success(Unit)

            SuccessResultFlow(
                flow<Nothing?>(NullEmitBlock())
            )
        } catch (throwable: Throwable) {

            ErrorResultFlow(
                flow<Nothing?>(NullEmitBlock()),
                throwable
            )
        }

        // The result is emitted outside the try block, so an exception thrown by a downstream
        // collector propagates instead of becoming an error result.
        collector.emitAll(resultFlow)
    }
}
