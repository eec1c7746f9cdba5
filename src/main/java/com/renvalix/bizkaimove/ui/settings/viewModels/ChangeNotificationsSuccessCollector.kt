/*
 * Passes each upstream value downstream as a success result, the same mapping
 * ChangeLanguageSuccessCollector applies, for the notifications success flows.
 */
package com.renvalix.bizkaimove.ui.settings.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.FlowCollector

class ChangeNotificationsSuccessCollector<T>(private val downstream: FlowCollector<AsyncResult<T>>): FlowCollector<T> {
    override suspend fun emit(value: T) = downstream.emit(AsyncResult.success(value))


}
