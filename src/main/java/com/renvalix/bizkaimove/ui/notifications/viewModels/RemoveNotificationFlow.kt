/*
 * Runs a notification removal as a flow body. It emits a loading state, runs the delete request
 * for the given token and id through the view model's notification service, and then re-emits
 * every value of a flow chosen by whether that request succeeded. Any Throwable thrown by the
 * request or by its collector selects the error branch, and that throwable is passed along.
 */
package com.renvalix.bizkaimove.ui.notifications.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class RemoveNotificationFlow(private val viewModel: NotificationsViewModel, private val token: String, private val notificationId: String) : suspend (FlowCollector<Any?>) -> Unit {
   // Emits loading states, runs the delete request, then emits the local data as success or error.
   suspend operator override fun invoke(collector: FlowCollector<Any?>) {
      collector.emit(AsyncResult.loading(null))
      // Suspends for the builder's first value.
      val data = flow(RemoveNotificationsEmitNullLambda()).first()
      // The lambda emits only null, so data is always null and this second loading state also
      // carries null.
      collector.emit(AsyncResult.loading(data))
      val resultFlow = try {
         viewModel.notificationService.deleteNotification(token, notificationId).collect(RemoveNotificationCollector<Boolean>(viewModel))
         AsyncResult.success(Unit)
         RemoveNotificationSuccessFlow(flow(RemoveNotificationsEmitNullLambda()))
      } catch(e:Throwable) {
         RemoveNotificationErrorFlow(flow(RemoveNotificationsEmitNullLambda()),e)
      }
       collector.emitAll(resultFlow)
   }
}
