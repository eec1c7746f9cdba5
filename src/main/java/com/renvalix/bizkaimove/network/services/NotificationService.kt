/*
 * Wraps three notification calls on the API client: deleting one, deleting several and fetching
 * all. Each method sends its request eagerly inside the suspend call and returns a cold flow that
 * only replays the result. Success is judged by the raw HTTP status. On an exception the message
 * is logged and an empty flow comes back, so collectors must treat no emission as failure.
 */
package com.renvalix.bizkaimove.network.services

import android.util.Log
import com.renvalix.bizkaimove.network.api.DjangoApi
import com.renvalix.bizkaimove.network.entities.django.NotificationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NotificationService (
    private val djangoApi: DjangoApi
) {
    // The request runs when this is called; the returned flow only replays the outcome.
    // A thrown exception yields a flow that emits nothing.
    suspend fun deleteNotification(token: String,notificationId: String): Flow<Boolean> {
        try {
            val response =  djangoApi.deleteNotification(notificationId, token)

            if(response.raw().isSuccessful){
                return flow { emit(true) }
            }else{
                return flow { emit(false) }
            }
        }catch (e:Exception){
            // An exception whose message is null is not logged at all.
            e.message?.let { Log.e(this.javaClass.simpleName, it) }
            return flow { }
        }
    }
    /**
     * Same contract as deleteNotification: it emits true or false for the HTTP outcome, or nothing
     * on an exception.
     */
    suspend fun deleteNotifications(token: String,notificationIds: MutableList<Int>): Flow<Boolean> {
        try {
            // For example, ids [3, 7, 12] are sent as the single string "3,7,12".
            val ids =  notificationIds.joinToString(separator = ",")
            val response =  djangoApi.deleteNotifications(token,ids)

            if(response.raw().isSuccessful){
                return flow { emit(true) }
            }else{
                return flow { emit(false) }
            }
        }catch (e:Exception){
            e.message?.let { Log.e(this.javaClass.simpleName, it) }
            return flow { }
        }
    }
    // An unsuccessful response or a thrown exception yields a flow that emits nothing.
    suspend fun notifications(token: String): Flow<List<NotificationResponse>> {
        try {
            val response =  djangoApi.notifications(token)
            if(response.raw().isSuccessful){
                return flow {
                    // The body is read when the flow is collected, and a null body emits an empty
                    // list, so collectors never receive null.
                    val notifications = response.body()
                    if(notifications==null || notifications.isEmpty()){
                        emit(emptyList<NotificationResponse>())
                    }else
                        emit(notifications)
                }
            }else{
                return flow { }
            }
        }catch (e:Exception){
            e.message?.let { Log.e(this.javaClass.simpleName, it) }
            return flow { }
        }
    }
}
