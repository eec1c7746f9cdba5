/*
 * Wraps the Django backend's user endpoints (user registration, FCM token update, language,
 * notification settings) as Flows for callers. Each method runs its request eagerly when the
 * suspend function is called, then returns a cold flow that replays the already-received response
 * on collection. Exceptions from the call are caught and logged, and a fallback flow is returned
 * instead.
 */
package com.renvalix.bizkaimove.network.services

import android.util.Log
import com.renvalix.bizkaimove.network.api.DjangoApi
import com.renvalix.bizkaimove.network.entities.django.UserTokenResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TokenService(private val djangoApi: DjangoApi) {

    /**
     * The flow emits the response body only when the HTTP status is successful and the body is
     * non-null; otherwise it completes with no value.
     */
    suspend fun getToken(fcmToken: String): Flow<UserTokenResponse> {
        try {
            val response = djangoApi.addUser(fcmToken = fcmToken)
            return flow {
                // isSuccessful on the raw OkHttp response is true for status codes 200 to 299, so
                // a 404 yields an empty flow rather than an error.
                if (response.raw().isSuccessful) {
                    response.body()?.let {
                        emit(value = it)
                    }
                }
            }
        } catch (e: Exception) {
            // An exception without a message is swallowed without any log line.
            e.message?.let {
                Log.e(javaClass.simpleName, it)
            }
        }
        // Reached only after a caught exception, so collectors see completion with no element.
        return flow { }
    }

    /**
     * Every path emits exactly one Boolean: the status outcome, or false after an exception.
     */
    suspend fun updateRegistrationId(
        token: String,
        newRegistrationId: String
    ): Flow<Boolean> {
        try {
            val response = djangoApi.updateFcmToken(
                token = token,
                newFcmToken = newRegistrationId
            )
            return flow {
                if (response.raw().isSuccessful)
                    emit(value = true)
                else
                    emit(value = false)
            }
        } catch (e: Exception) {
            e.message?.let {
                Log.e(javaClass.simpleName, e.message!!)
            }
        }
        return flow { emit(value = false) }
    }

    suspend fun changeLanguage(token: String, language: String): Flow<Boolean> {
        try {
            val response = djangoApi.changeUserLanguage(
                token = token,
                language = language
            )
            return flow {
                if (response.raw().isSuccessful)
                    emit(value = true)
                else
                    emit(value = false)
            }
        } catch (e: Exception) {
            e.message?.let {
                Log.e(javaClass.simpleName, e.message!!)
            }
        }
        // Unlike the other Boolean methods, the exception path here emits nothing, so collectors
        // must handle an empty flow.
        return flow { }
    }

    suspend fun changeNotificationsEnabled(
        token: String,
        notificationsEnabled: Boolean
    ): Flow<Boolean> {
        try {
            val response = djangoApi.changeNotificationsEnabled(
                token = token,
                notificationsEnabled = notificationsEnabled
            )
            return flow {
                if (response.raw().isSuccessful)
                    emit(value = true)
                else
                    emit(value = false)
            }
        } catch (e: Exception) {
            e.message?.let {
                Log.e(javaClass.simpleName, e.message!!)
            }
        }

        return flow { emit(value = false) }
    }

    suspend fun checkNotificationsEnabled(token: String): Flow<Boolean> {
        try {
            val response = djangoApi.checkUser(token = token)
            return flow {
                if (response.raw().isSuccessful) {
                    // A successful status with a null body or a null notificationsEnabled emits
                    // nothing, while a failed status emits false.
                    response.body()?.let { checkUserResponse ->
                        checkUserResponse.notificationsEnabled?.let {
                            emit(value = it)
                        }
                    }
                } else {
                    emit(value = false)
                }
            }

        } catch (e: Exception) {
            e.message?.let {
                Log.e(javaClass.simpleName, e.message!!)
            }
        }
        return flow { emit(value = false) }
    }
}
