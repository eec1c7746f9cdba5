/*
 * Exercises the notifications screen. The first test opens it from the toolbar bell, removes one
 * notification and then all of them against the stub backend, and checks the bell's badge once
 * main is resumed. The second test checks that the screen's view model has no observers left after
 * a recreation and close. The badge helper compares drawables through their constant state and not
 * by identity.
 */
package com.renvalix.bizkaimove.ui.notifications

import android.content.SharedPreferences
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.renvalix.bizkaimove.BackendTest
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.ui.notifications.viewModels.NotificationsViewModel
import com.renvalix.bizkaimove.util.getToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** The notifications list from the bell; remove one, then all (the bell's badge goes with them). */
class NotificationsTest : BackendTest() {

    @Test
    fun listRemoveOneThenAll() {
        val main = startApp()
        val bell = main.binding.toolbar.menu.findItem(R.id.dest_notification_fragment)
        // Drawables loaded from the same resource share a constant state, so this tells which
        // badge resource the bell shows.
        fun badge(id: Int) = bell.icon!!.constantState == ContextCompat.getDrawable(main, id)!!.constantState
        // The red badge means notifications are waiting.
        waitFor { badge(R.drawable.ic_notifications_circle_red) }
        shadowOf(main).clickMenuItem(R.id.dest_notification_fragment)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = open(NotificationActivity::class.java, intent)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view_notifications)
        // Two items, and row 0 bound, before its title is read.
        waitFor { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(0) != null }
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Obras en la A-8", first.findViewById<TextView>(R.id.text_view_notification_title).text.toString())

        // The row's dots view removes that notification, leaving 1.
        first.findViewById<View>(R.id.image_view_notification_dots).performClick()
        waitFor { list.adapter?.itemCount == 1 }
        // The app bar icon removes the rest; the empty message then shows and the list is hidden.
        activity.findViewById<View>(R.id.appBarIcon).performClick()
        waitFor { activity.findViewById<View>(R.id.text_view_no_notifications).visibility == View.VISIBLE }
        assertEquals(View.GONE, list.visibility)
        val token = get<SharedPreferences>(SharedPreferences::class.java).getToken()
        // Asked with this device's token, the stub server must now return an empty JSON array, so
        // the removals reached the backend.
        assertEquals("[]", URL("http://localhost:8089/django/notificaciones?token=$token").readText())

        upArrow(activity).performClick()
        assertTrue(activity.isFinishing)
        // Stops and restarts main by hand so it runs onStart and onResume again, where the badge
        // is expected to change to the plain icon.
        InstrumentationRegistry.getInstrumentation().run {
            callActivityOnStop(main); callActivityOnRestart(main); callActivityOnStart(main); callActivityOnResume(main)
        }
        waitFor { badge(R.drawable.ic_notifications_circle) }
    }

    @Test
    fun theListStopsObservingOnceRecreatedAndClosed() {
        startApp()
        val screen = Robolectric.buildActivity(NotificationActivity::class.java).setup()
        val model = screen.get().getViewModel<NotificationsViewModel>()
        // Waits for the first count, so the screen's observers are in place before the recreation.
        waitFor { model.notificationsSize.value != null }
        // A rotation: the view model outlives the first screen.
        screen.recreate()
        // Closing destroys the re-created screen, whose observers must go with it.
        screen.close()
        assertFalse(listOf(model.notifications, model.notificationsStatus, model.notificationsSize).any { it.hasObservers() })
    }
}
