package com.renvalix.bizkaimove.ui.notifications.viewModels

import builders.FlowBuilder
import com.renvalix.bizkaimove.domain.commons.AsyncResult
import flows.awaitFirst
import flows.collectInto
import kotlinx.coroutines.flow.FlowCollector

class RemoveNotificationFlow(private val viewModel: NotificationsViewModel, private val token: String, private val notificationId: String) : suspend (FlowCollector<Any?>) -> Unit {
   // Emits loading states, runs the delete request, then emits the local data as success or error.
   suspend operator override fun invoke(collector: FlowCollector<Any?>) {
      collector.emit(AsyncResult.loading(null))
      // Suspends for the builder's first value. The cast only succeeds if that value is null or a
      // Void.
      val data = awaitFirst(FlowBuilder(RemoveNotificationEmitNullLambda(),1)) as Void?
      collector.emit(AsyncResult.loading(data))
      val resultFlow = try {
         // Any throwable raised while collecting the delete flow, including one from its
         // collector, selects the error branch.
         viewModel.notificationService.deleteNotification(token, notificationId).collect(RemoveNotificationFetchCollector(viewModel))
         AsyncResult.success(Unit)
         RemoveNotificationFlowSuccess(FlowBuilder(RemoveNotificationEmitNullLambda(),1))
      } catch(e:Throwable) {
         RemoveNotificationFlowError(FlowBuilder(RemoveNotificationEmitNullLambda(),1),e)
      }
       // Only one result flow is collected, and only after the delete request has finished.
       collectInto(resultFlow, collector)
   }
}
