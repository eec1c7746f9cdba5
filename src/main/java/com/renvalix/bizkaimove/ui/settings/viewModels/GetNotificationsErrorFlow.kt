/*
 * Maps a flow of nullable booleans to error results by collecting it through
 * GetNotificationsErrorCollector; nothing runs until it is collected, and each source value yields
 * one error.
 */
package com.renvalix.bizkaimove.ui.settings.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<Boolean?>.getNotificationsErrorFlow(throwable: Throwable): Flow<AsyncResult<Boolean?>> {
    return object : Flow<AsyncResult<Boolean?>> {
        override suspend fun collect(collector: FlowCollector<AsyncResult<Boolean?>>) {
            return this@getNotificationsErrorFlow.collect(GetNotificationsErrorCollector(collector, throwable))
        }
    }
}
