/*
 * Runs the removal of the given notification ids as a series of emissions: two loading states,
 * then every value of a success or error flow, chosen by whether the delete call threw.
 */
package com.renvalix.bizkaimove.ui.notifications.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

internal class RemoveNotificationsBlock(
    private val viewModel: NotificationsViewModel,
    private val token: String,
    private val notificationIds: List<Int>,
) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        // Each call builds a fresh local query flow
        val query = { flow<Void?> { emit(null) } }
        collector.emit(AsyncResult.loading(null))
        // first() takes the single null the query emits, so both loading states carry null.
        val initial: Void? = query().first()
        collector.emit(AsyncResult.loading(initial))
        // The delete flow is fully collected inside the try before either result flow is built.
        val flow = try {
            // The fetch result itself is discarded; only a failure changes the emitted flow
            AsyncResult.success(
                viewModel.notificationService.deleteNotifications(token, notificationIds.toMutableList())
                    .collect(RemoveNotificationsFetchCollector(viewModel))
            )
            RemoveNotificationsSuccessFlow(query())
        } catch (throwable: Throwable) {
            RemoveNotificationsErrorFlow(
                query(),
                throwable
            )
        }
        // Emitting happens outside the try, so failures from the chosen flow are not caught here.
        collector.emitAll(flow)
    }
}
