/*
 * Handles Firebase Cloud Messaging events for the app. It shows incoming notification payloads as
 * a system notification when the stored preference allows, and sends a refreshed messaging token
 * to the backend. Its SharedPreferences and TokenService come lazily from Koin. onMessageReceived
 * leads to sendNotification, and onNewToken starts a coroutine that calls
 * sendNewRegistrationToServer.
 */
package com.renvalix.bizkaimove.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.domain.commons.AsyncResult
import com.renvalix.bizkaimove.network.services.TokenService
import com.renvalix.bizkaimove.ui.splash.SplashActivity
import com.renvalix.bizkaimove.util.getNotifications
import com.renvalix.bizkaimove.util.getToken

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class BizkaiMoveFirebaseMessagingService: FirebaseMessagingService(), KoinComponent {

    /**
     * Resolved from Koin on first access rather than at construction. It supplies both the stored
     * session token and the notification on/off setting.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        get<SharedPreferences>()
    }
    private val tokenService: TokenService by lazy {
        get<TokenService>()
    }

    private suspend fun sendNewRegistrationToServer(newFcmToken: String) {
        // If no session token is stored, the new FCM token is dropped and no request is made.
        val token = sharedPreferences.getToken() ?: return
        Log.d(TAG, "El token ha recibido un nuevo regid por parte de Firebase")

                // Emits loading, then the cached value, then the outcome of the registration update
                flow {
                    emit(AsyncResult.loading(null))

                    // Each inner flow emits only false, so first() yields false and the second
                    // loading state carries false.
                    val cached = flow {
                        emit(false)
                    }
                        .first()
                    emit(AsyncResult.loading(cached))

                    // A Throwable from updateRegistrationId is caught and becomes an error result
                    // carrying false, so it does not escape the coroutine. Otherwise a success
                    // carrying false follows.
                    val result = try {
                        tokenService.updateRegistrationId(token, newFcmToken)
                        AsyncResult.success(Unit)
                        val saved = flow {
                            emit(false)
                        }
                        saved.map { AsyncResult.success<Boolean>(it) }
                    } catch (t: Throwable) {
                        val errorCached = flow {
                            emit(false)
                        }
                        errorCached.map { AsyncResult.error<Boolean>(t, it) }
                    }
                    // Forwards whichever one-element flow was chosen. The bare collect() that
                    // follows only drives the flow, and every emitted state is discarded.
                    emitAll(result)
                }.collect()
    }

    private fun sendNotification(messageBody: String, title: String) {
        val intent = Intent(this, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // With request code 0 and FLAG_UPDATE_CURRENT, the same PendingIntent is reused and
        // updated. FLAG_IMMUTABLE is required on newer Android versions.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val CHANNEL_ID = "Bizkaimove"

        val notificationBuilder =
            NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.icon_notification)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT))
        }

        // The fixed id 0 makes each new notification replace the previous one instead of stacking.
        notificationManager.notify(0, notificationBuilder.build())

    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Messages without a notification payload, such as data-only ones, produce nothing.
        remoteMessage.notification?.let {
            if (sharedPreferences.getNotifications()) {
                // A null body or title becomes the text "null" through toString.
                sendNotification(it.body.toString(), it.title.toString())
            }
        }
    }

    override fun onNewToken(newFcmToken: String) {
        // Runs the network update on the IO dispatcher, so this callback returns without waiting
        // for it.
        CoroutineScope(Dispatchers.IO).launch {
            sendNewRegistrationToServer(newFcmToken)
        }
    }

    companion object {

        private const val TAG = "BizkaiMoveFirebaseMessagingService"
    }
}
