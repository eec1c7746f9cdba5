/*
 * Shared base for the Robolectric tests that talk to the stubs backend. The companion starts one
 * server on port 8089 per JVM. Each test registers the permission groups the permission dialogs
 * read. Screens opened through open are recorded so that closeScreens can close them. The test
 * drives the main looper by hand, so results from background threads reach the views only when a
 * helper idles it: waitFor polls a condition, while waitForRest reads thread stacks to tell when
 * the app has gone quiet. startApp chains these to get from the splash to a ready MainActivity.
 */
package com.renvalix.bizkaimove

import android.app.Activity
import android.content.Intent
import android.content.pm.PermissionGroupInfo
import android.os.Looper
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import com.renvalix.bizkaimove.ui.MainActivity
import com.renvalix.bizkaimove.ui.splash.SplashActivity
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.BackendServer

/** Base of the app's tests: the stubs backend on this machine, and the app started the way a user starts it. */
@RunWith(RobolectricTestRunner::class)
abstract class BackendTest {

    companion object {
        // Kept in a system property: each Robolectric sandbox loads this class anew, but there is one server per JVM.
        private const val SERVER = "bizkaimove.stubs.server"
        /**
         * Class-name prefixes that count as work in progress when they appear on another thread's
         * stack: the app's own packages (the trailing dot limits the match to them), an OkHttp
         * call, Room, and a Glide decode.
         */
        private val WORK = listOf("com.renvalix.bizkaimove.", "okhttp3.internal.connection.RealCall", "androidx.room.", "com.bumptech.glide.load.engine.DecodeJob")

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The stored value is only a java.lang AutoCloseable, a type every sandbox shares.
            // That lets stopServer, run from another sandbox's copy of this class, cast it and
            // close the server.
            if (System.getProperties()[SERVER] == null) {
                val server = BackendServer.start(8089)
                System.getProperties()[SERVER] = AutoCloseable { server.stop() }
            }
        }

        /** Takes the backend off line (until [startServer]). */
        fun stopServer() {
            (System.getProperties().remove(SERVER) as AutoCloseable?)?.close()
        }
    }

    /** A device knows its permission groups; Robolectric's package manager doesn't (PermissionX's dialog reads them). */
    @Before
    fun registerPermissionGroups() {
        // The label and icon point at framework resources, so a dialog that loads a group's label
        // or icon finds one. Each group is named android.permission-group.<GROUP>.
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        for (group in listOf("LOCATION", "NOTIFICATIONS", "STORAGE", "NEARBY_DEVICES", "PHONE", "READ_MEDIA_VISUAL")) {
            pm.addPermissionGroupInfo(PermissionGroupInfo().apply {
                name = "android.permission-group.$group"
                labelRes = android.R.string.dialog_alert_title
                icon = android.R.drawable.ic_dialog_info
            })
        }
    }

    /**
     * Controllers in the order their screens were opened; controller finds one by identity with
     * its activity, and closeScreens walks them newest first.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /** Opens [type] with [intent] as the system would; the screen is closed again when the test ends. */
    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().also { screens += it }.get()

    /** The controller that drives [activity], a screen [open] made (again after a recreate), as the system's would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> controller(activity: T): ActivityController<T> = screens.first { it.get() === activity } as ActivityController<T>

    /** Whether the app is at rest: nothing due on the main looper, and no other thread in the app's own code, an HTTP call, a query or an image load. */
    private fun atRest() = shadowOf(Looper.getMainLooper()).isIdle && Thread.getAllStackTraces().none { (thread, stack) ->
        thread != Thread.currentThread() && stack.any { frame -> WORK.any { frame.className.startsWith(it) } }
    }

    /**
     * Ends a test only once the work it started has reached the screen, then closes its screens as a user leaving
     * would. Else a layout pass queued by this test, or by the map's 30-second refresh later on, could run in the
     * next test's setup, before that test's application exists.
     */
    @After
    fun closeScreens() {
        waitForRest()
        // Screens close newest first, as they would if a user backed out of them. The final idle
        // runs whatever the closing posted, so it cannot spill into the next test.
        screens.asReversed().forEach { it.close() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits until the app is at rest twice in a row: work just handed to a pool is on no thread's stack yet. */
    fun waitForRest() {
        // rests counts consecutive at-rest checks, and any busy check resets it to 0. For the
        // sequence rest, busy, rest, rest, the wait ends on the fourth check, about 60 ms after
        // the first.
        var rests = 0
        waitFor { if (atRest()) ++rests == 2 else false.also { rests = 0 } }
    }

    /** Runs the main looper until [condition] holds, while background work (network, database) goes on. */
    fun waitFor(timeoutMs: Long = 15000, condition: () -> Boolean) {
        // The deadline is checked only after a failed condition, so the condition always runs at
        // least once. A long idle can run past timeoutMs before the check throws
        // IllegalStateException.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Idling runs everything due on the main looper, including results that background
            // threads posted there, before the condition is read.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
            // The sleep gives background threads time to move on before the next poll.
            Thread.sleep(20)
        }
    }

    /** Launches SplashActivity and follows it to the MainActivity it opens once the device is registered. */
    fun startApp(): MainActivity {
        open(SplashActivity::class.java)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // nextStartedActivity removes the intent it returns, so the one found is kept in next;
        // reading it again would lose it. The first read catches a start made during the splash's
        // setup, and the loop catches a later one.
        var next = app.nextStartedActivity
        waitFor { next != null || app.nextStartedActivity.also { next = it } != null }
        // Robolectric records the splash's start request but launches nothing, so MainActivity is
        // built here from that intent.
        val main = open(MainActivity::class.java, next)
        // A filled bottom menu is the sign that the shell has finished setting itself up.
        waitFor { main.binding.bottomNavigation.menu.size() > 0 }
        return main
    }

    /** The one back arrow of an app_bar_back screen: the toolbar's own up button (the layout's arrow is hidden). */
    fun upArrow(activity: Activity): ImageButton {
        // Fails at once if the layout's own arrow is showing. single() throws unless the toolbar
        // holds exactly one ImageButton.
        check(!activity.findViewById<ImageButton>(R.id.imageViewAppBar).isShown)
        return activity.findViewById<Toolbar>(R.id.toolbar_back).children.filterIsInstance<ImageButton>().single()
    }
}
