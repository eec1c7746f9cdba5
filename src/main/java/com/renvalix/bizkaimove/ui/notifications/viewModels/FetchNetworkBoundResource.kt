package com.renvalix.bizkaimove.ui.notifications.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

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
    val cachedUsers = Z0
        .h_2(fetchBlock(), 1).first()

    emit(AsyncResult.loading(cachedUsers))

    // A failed refresh still re-emits the query's values, each paired with the caught throwable,
    // instead of ending the flow.
    try {
        viewModel
            .notificationService
            .notifications(token)
            .collect(fetchCollector(viewModel))
        AsyncResult.success(Unit)
        FetchSuccessFlow(Z0.h_2(fetchBlock(), 1))
    }catch (throwable:Throwable) {
        FetchErrorFlow(Z0.h_2(fetchBlock(), 1), throwable)
    }.collect(this)

}
