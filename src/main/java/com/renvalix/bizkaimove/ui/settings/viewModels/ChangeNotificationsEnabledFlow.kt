/*
 * Switches notifications on or off for a token through the token service, refreshes notifications
 * after each value the service emits, and reports progress and outcome as AsyncResult values.
 */
package com.renvalix.bizkaimove.ui.settings.viewModels

import com.renvalix.bizkaimove.base.BaseActivity
import com.renvalix.bizkaimove.domain.commons.AsyncResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

// Emits loading, runs the request, then emits the re-queried value as success or, on failure, as error
fun SettingsViewModel.changeNotificationsEnabledFlow(
    activity: BaseActivity,
    token: String,
    notificationsEnabled: Boolean
): Flow<AsyncResult<Nothing?>> {
    // Each call gives a fresh flow of a single null, so every loading and result state carries
    // null data.
    val query: () -> Flow<Nothing?> = { flow { emit(null) } }

    return flow {
        emit(
            AsyncResult.loading(null)
        )

        val data = query().first()
        emit(
            AsyncResult.loading(data)
        )

        val resultFlow = try {
            AsyncResult.success(
                tokenService.changeNotificationsEnabled(token, notificationsEnabled)
                    .collect {
                        getNotifications(token)
                    }
            )
            query().changeNotificationsSuccessFlow()
        } catch (exception: Throwable) {
            // Failures from the request and from each refresh both end up here, so either one
            // becomes an error result.
            query().changeNotificationsErrorFlow(exception)
        }
        emitAll(resultFlow)
    }
}
