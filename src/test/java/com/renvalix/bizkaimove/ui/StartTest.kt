/*
 * Runs the app from its splash screen on a simulated 411×891 dp xxhdpi phone. The tests cover a
 * normal start that saves a screenshot and prints the visible texts, two failed starts that must
 * show the no-connection dialog, MainActivity dropping its observer once closed, and the drawer
 * items and bottom navigation with back presses.
 */
package com.renvalix.bizkaimove.ui

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.renvalix.bizkaimove.BackendTest
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.ui.notifications.viewModels.NotificationsViewModel
import com.renvalix.bizkaimove.ui.side.SideActivity
import com.renvalix.bizkaimove.ui.splash.SplashActivity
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.IOException

/** The start and the main shell. `start` is also the README's start command: screenshot + the texts shown. */
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartTest : BackendTest() {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun start() {
        val main = startApp()
        // A completed start leaves a non-empty token in the shared preferences.
        assertFalse(get<SharedPreferences>(SharedPreferences::class.java).getToken().isNullOrEmpty())

        val root = main.window.decorView
        // The decor view is drawn into a bitmap of its own size; NATIVE graphics mode makes the
        // drawing produce real pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory of the test run.
        val png = File("target/start-main-activity.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("MainActivity screenshot: ${png.absolutePath}")
        // Collects the shown, non-blank texts depth first in child order; views that are neither
        // text nor group add nothing.
        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() && v.isShown }
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        println("MainActivity shows: " + texts(root).joinToString(" | "))
    }

    @Test
    fun backendDownShowsNoConnection() {
        // The finally block restarts the server, so later tests in this JVM find the backend
        // again.
        stopServer()
        try {
            open(SplashActivity::class.java)
            waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            // alertTitle is AppCompat's id for an AlertDialog's title view.
            val title = dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_connection), title.toString())
        } finally {
            startServer()
        }
    }

    /** A device off line: the push service cannot hand out a token. */
    @Implements(FirebaseMessaging::class)
    class OfflineMessaging {
        @Implementation
        fun getToken(): Task<String> = Tasks.forException(IOException("SERVICE_NOT_AVAILABLE"))
    }

    @Test
    @Config(shadows = [OfflineMessaging::class], instrumentedPackages = ["com.google.firebase.messaging"])
    fun noPushTokenShowsNoConnection() {
        open(SplashActivity::class.java)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val title = dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_connection), title.toString())
    }

    @Test
    fun mainStopsObservingOnceClosed() {
        startApp()
        // A second MainActivity built directly rather than through open, so closeScreens will not
        // close it; the test closes it itself.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val sizes = main.get().getViewModel<NotificationsViewModel>().notificationsSize
        // The observer is only expected once the bottom menu is filled; after close, hasObservers
        // must be false.
        waitFor { main.get().binding.bottomNavigation.menu.size() > 0 && sizes.hasObservers() }
        main.close()
        assertFalse(sizes.hasObservers())
    }

    @Test
    fun drawerAndBottomNavigation() {
        val main = startApp()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        main.binding.menuItemInfoMenu.performClick()
        // nextStartedActivity removes each intent, so every check reads the intent from the click
        // just before it. The info item opens SideActivity with no extras, while the terms and
        // emergency items set their own boolean flags.
        app.nextStartedActivity.let { assertEquals(SideActivity::class.java.name, it.component!!.className); assertTrue(it.extras == null) }
        main.binding.menuItemTermsMenu.performClick()
        assertTrue(app.nextStartedActivity.getBooleanExtra("TERMS", false))
        main.binding.buttonEmergencyButton.performClick()
        assertTrue(app.nextStartedActivity.getBooleanExtra("EMERGENCY", false))

        val nav = main.findNavController(R.id.fragment)
        // The bottom navigation item's view carries the destination id, so a click on it navigates
        // there.
        main.findViewById<View>(R.id.dest_settings_fragment).performClick()
        waitFor { nav.currentDestination?.id == R.id.dest_settings_fragment }
        main.onBackPressedDispatcher.onBackPressed()
        waitFor { nav.currentDestination?.id == R.id.dest_map_fragment }
        // A back press on the map stays on the map and shows a dialog instead of leaving.
        main.onBackPressedDispatcher.onBackPressed()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(R.id.dest_map_fragment, nav.currentDestination?.id)
    }
}
