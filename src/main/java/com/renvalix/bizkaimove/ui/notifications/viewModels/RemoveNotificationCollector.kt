/*
 * Triggers viewModel.fetch() on each true value received; false is ignored, and null or
 * non-Boolean values fail the cast.
 */
package com.renvalix.bizkaimove.ui.notifications.viewModels

import kotlinx.coroutines.flow.FlowCollector

class RemoveNotificationCollector<T>(private val viewModel: NotificationsViewModel) : FlowCollector<T?> {
    override suspend fun emit(value: T?){
        if(value as Boolean)
            viewModel.fetch()
    }
}
