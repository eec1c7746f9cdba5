/*
 * Wraps each upstream value in a success result and passes it downstream, one for one.
 */
package com.renvalix.bizkaimove.ui.settings.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.FlowCollector

class ChangeLanguageSuccessCollector<T>(private val downstream: FlowCollector<AsyncResult<T>>): FlowCollector<T> {
    override suspend fun emit(value: T) = downstream.emit(AsyncResult.success(value))
}
