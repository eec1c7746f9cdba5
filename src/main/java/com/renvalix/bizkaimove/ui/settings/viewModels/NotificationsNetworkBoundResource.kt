/*
 * Runs the notifications-enabled check as a flow of AsyncResult states: loading twice, then a
 * single success or error. Values from the check are written to shared preferences and posted to
 * _notifications, not carried in the emitted results.
 */
package com.renvalix.bizkaimove.ui.settings.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import com.renvalix.bizkaimove.util.writeNotifications
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

internal fun SettingsViewModel.notificationsNetworkBoundResource(token: String): Flow<Any> = flow {
    emit(AsyncResult.loading(null))

    // Notifications have no local cache, the query always yields null
    val cacheValue = flowOf<Boolean?>(null).first()

    emit(AsyncResult.loading(cacheValue))

    // Exceptions from the call or from collecting are captured rather than thrown, so the flow
    // always ends with one result.
    val error = kotlin.runCatching {
        val newValue = tokenService.checkNotificationsEnabled(token)

        newValue.collect { value ->
            sharedPreferences.writeNotifications(value)
            _notifications.postValue(value)
        }

        AsyncResult.success(Unit)
    }.exceptionOrNull()

    // Both outcomes carry null data.
    emitAll(
        if (error == null) flowOf<Boolean?>(null).map { AsyncResult.success(it) }
        else flowOf<Boolean?>(null).map { AsyncResult.error(error, it) }
    )
}
