/*
 * Requests info from the injected API and wraps the body in a flow that emits it once. A failed
 * status, a null body or an exception gives an empty flow, and an exception's message is logged
 * under this class's name.
 */
package com.renvalix.bizkaimove.network.services

import android.util.Log
import com.renvalix.bizkaimove.network.api.DjangoApi
import com.renvalix.bizkaimove.network.entities.django.InfoResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class InfoService(private val djangoApi: DjangoApi) {

    suspend fun getInfo(): Flow<InfoResponse> =
        try {
            val info = djangoApi.info()

            if (info.raw().isSuccessful) flow {
                info.body()?.run { emit(this) }
            } else flow { }
        } catch (e: Exception) {
            e.message?.run {
                Log.e(this@InfoService.javaClass.simpleName, this)
            }

            flow { }
        }
}
