/*
 * Runs each backend request as soon as its suspend function is called, then returns a cold flow
 * that only emits the body it already fetched. A failed response or a thrown exception gives an
 * empty flow that completes without emitting.
 */
package com.renvalix.bizkaimove.network.services

import android.util.Log
import com.renvalix.bizkaimove.network.api.DjangoApi
import com.renvalix.bizkaimove.network.entities.django.AlertResponse
import com.renvalix.bizkaimove.network.entities.django.SectionOfAlertResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AlertsService(private val djangoApi: DjangoApi) {

    suspend fun alerts(token: String): Flow<List<AlertResponse>> {
        try {
            val response = djangoApi.alerts(token)
            if (response.isSuccessful) {
                return flow {
                    val alertsResponse = response.body()
                    // A successful response with a null or empty body still emits exactly one
                    // empty list.
                    if (alertsResponse.isNullOrEmpty()) {
                        emit(emptyList())
                    } else {
                        emit(alertsResponse)
                    }
                }
            }
            return flow { }
        } catch (e: Exception) {
            // An exception whose message is null is not logged.
            e.message?.let { Log.e(javaClass.simpleName, it) }
            return flow { }
        }
    }

    suspend fun sectionOfAlert(
        token: String,
        originId: String,
        destinationId: String
    ): Flow<SectionOfAlertResponse> {
        try {
            // The token is passed last here, unlike this method's own parameters.
            val response = djangoApi.sectionOfAlert(originId, destinationId, token)
            if (response.isSuccessful) {
                return flow {
                    val sectionResponse = response.body()
                    // A null body emits nothing, so collectors see a plain completion.
                    sectionResponse?.let { emit(it) }
                }
            }
            return flow { }
        } catch (e: Exception) {
            e.message?.let { Log.e(javaClass.simpleName, it) }
            return flow { }
        }
    }

}
