package com.renvalix.bizkaimove.ui.notifications.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import com.renvalix.bizkaimove.domain.entities.firebase.Notification
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Emits a loading state, then the cached value as loading, refreshes the notifications
 * from the service and finally re-emits the query's values as success or as error.
 */
internal suspend fun FlowCollector<AsyncResult<Any?>>.fetchNetworkBoundResource(
    viewModel: NotificationsViewModel,
    token: String
){
    emit(AsyncResult.loading(null))
    // first() suspends until the query emits once.
    val cachedNotifications = flow(RemoveNotificationsEmitNullLambda()).first()

    emit(AsyncResult.loading(cachedNotifications))

    // A failed refresh still re-emits the query's values, each paired with the caught throwable,
    // instead of ending the flow.
    try {
        viewModel
            .notificationService
            .notifications(token)
            .collect { list ->
                viewModel._notifications.postValue(list.map { Notification(it) })
                viewModel._notificationsSize.postValue(list.size)
            }
        AsyncResult.success(Unit)
        RemoveNotificationSuccessFlow(flow(RemoveNotificationsEmitNullLambda()))
    }catch (throwable:Throwable) {
        RemoveNotificationErrorFlow(flow(RemoveNotificationsEmitNullLambda()), throwable)
    }.collect(this)

}
