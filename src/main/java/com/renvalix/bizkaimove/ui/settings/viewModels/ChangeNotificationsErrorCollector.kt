/*
 * Also used by ChangeLanguageErrorFlow: each upstream value becomes an error result carrying the
 * one throwable given at construction, with the value as data.
 */
package com.renvalix.bizkaimove.ui.settings.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.FlowCollector

class ChangeNotificationsErrorCollector<T>(private val downstream: FlowCollector<AsyncResult<T>>, private val throwable: Throwable): FlowCollector<T> {
    override suspend fun emit(value: T) = downstream.emit(AsyncResult.error(throwable, value))


}
