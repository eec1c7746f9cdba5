/*
 * Keeps the signed-in user's notification list and its count as LiveData, loads them once when the
 * view model is created, and lets the UI delete one or all entries. Every network call first reads
 * the token from SharedPreferences, then goes through networkBoundResource with a query that only
 * emits null. Results are posted with postValue because the work runs on Dispatchers.IO. Deletion
 * responses are handed to collector classes that receive this view model.
 */
package com.renvalix.bizkaimove.ui.notifications.viewModels

import android.content.SharedPreferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renvalix.bizkaimove.domain.commons.Status
import com.renvalix.bizkaimove.domain.entities.firebase.Notification
import com.renvalix.bizkaimove.network.services.NotificationService
import com.renvalix.bizkaimove.util.getToken
import com.renvalix.bizkaimove.util.networkBoundResource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class NotificationsViewModel(
        private val sharedPreferences: SharedPreferences,
        internal val notificationService: NotificationService
) : ViewModel() {

    /**
     * Both removeAll methods read this value, so they do nothing until a fetch has posted a list.
     */
    internal val _notifications = MutableLiveData<List<Notification>>()
    val notifications: LiveData<List<Notification>> = _notifications

    internal val _notificationsSize = MutableLiveData<Int>()
    val notificationsSize: LiveData<Int> = _notificationsSize

    private val _notificationsStatus = MutableLiveData<Status>()
    val notificationsStatus: LiveData<Status> = _notificationsStatus

    init {
        // Loading starts at construction; with no stored token nothing is posted, and all three
        // LiveData stay unset.
        CoroutineScope(Dispatchers.IO).launch { fetch() }
    }

    suspend fun fetch() {
        val token = sharedPreferences.getToken()
        if (token != null) {

            networkBoundResource(
                    // Nothing is cached locally, so the query only emits null
                    query = { flow { emit(null) } },
                    fetch = { notificationService.notifications(token) },
                    saveFetchResult = { response ->
                        response.collect { list ->
                            _notifications.postValue(list.map { Notification(it) })
                            // The count comes from the raw response list, so a list of three posts
                            // 3, matching the mapped list.
                            _notificationsSize.postValue(list.size)
                        }
                    }
            ).collect {
                // Each status the resource emits is posted in turn, so observers see every stage.
                _notificationsStatus.postValue(it.status)
            }
        }
    }

    fun remove(notification: Notification) {
        CoroutineScope(Dispatchers.IO).launch {
            removeNotification(notification.id.toString())
        }
    }

    fun removeAll() {
        CoroutineScope(Dispatchers.IO).launch {
            // A null value means no list has been posted yet, so no request is sent.
            val list = _notifications.value ?: return@launch
            // One delete request per notification, each waiting for the previous one to finish.
            for (notification in list) {
                removeNotification(notification.id.toString())
            }
        }
    }

    fun removeAllSameTime() {
        CoroutineScope(Dispatchers.IO).launch {
            // All ids go out in a single request rather than one per notification.
            val ids = _notifications.value?.map { it.id }?.toList() ?: return@launch
            removeNotifications(ids)
        }
    }

    private suspend fun removeNotification(id: String) {
        // Without a stored token the deletion is skipped silently.
        val token = sharedPreferences.getToken() ?: return
        networkBoundResource(
                query = { flow { emit(null) } },
                fetch = { notificationService.deleteNotification(token, id) },
                saveFetchResult = { it.collect(RemoveNotificationCollector<Boolean>(this@NotificationsViewModel)) }
        ).collect()
    }

    private suspend fun removeNotifications(ids: List<Int>) {
        val token = sharedPreferences.getToken() ?: return
        networkBoundResource(
                query = { flow { emit(null) } },
                fetch = { notificationService.deleteNotifications(token, ids.toMutableList()) },
                saveFetchResult = { it.collect(RemoveNotificationsFetchCollector(this@NotificationsViewModel)) }
        ).collect()
    }
}
