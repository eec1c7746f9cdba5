/*
 * Drives the app's Firebase messaging service with hand-built intents. A message intent must
 * produce exactly one notification carrying its title and text, with the Bizkaimove channel in
 * place. A token intent must get the new token registered with the server, which is checked by
 * registering the same token again over plain HTTP.
 */
package com.renvalix.bizkaimove.services

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.renvalix.bizkaimove.BackendTest
import com.renvalix.bizkaimove.util.getToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** A push message becomes a system notification; a new push token reaches the server. */
class PushServiceTest : BackendTest() {

    /**
     * Builds, creates and starts the service with the intent, the way the system delivers one,
     * using start id 1.
     */
    private fun deliver(intent: Intent) =
        Robolectric.buildService(BizkaiMoveFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)

    @Test
    fun pushShownAndNewTokenSent() {
        // The app is started first so that the device is registered and has a stored token.
        startApp()
        deliver(Intent("com.google.firebase.MESSAGING_EVENT").putExtra("gcm.n.title", "A-8").putExtra("gcm.n.body", "Retención en Rontegi"))
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails unless the message produced exactly one notification.
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("A-8", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Retención en Rontegi", shown.extras.getString(Notification.EXTRA_TEXT))
        assertTrue(manager.getNotificationChannel("Bizkaimove") != null)

        deliver(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "rotated-push-token"))
        // The server call is waited for with a fixed pause rather than waitFor.
        Thread.sleep(1500)
        // Registering with the new push token gives back the same user: the server has it.
        val connection = URL("http://localhost:8089/django/usuario").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        // Posts the same form field, android=<push token>, so the server finds the user it already
        // holds.
        connection.outputStream.use { it.write("android=rotated-push-token".toByteArray()) }
        val answer = connection.inputStream.reader().readText()
        // The stored token must appear in the answer, and the answer itself is the failure
        // message.
        assertTrue(answer, answer.contains(get<SharedPreferences>(SharedPreferences::class.java).getToken()!!))
    }
}
