package com.renvalix.bizkaimove

import android.app.Activity
import android.content.pm.PermissionGroupInfo
import android.os.Looper
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import com.renvalix.bizkaimove.ui.MainActivity
import com.renvalix.bizkaimove.ui.splash.SplashActivity
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer

/** Base of the app's tests: the stubs backend on this machine, and the app started the way a user starts it. */
@RunWith(RobolectricTestRunner::class)
abstract class BackendTest {

    companion object {
        // Kept in a system property: each Robolectric sandbox loads this class anew, but there is one server per JVM.
        private const val SERVER = "bizkaimove.stubs.server"

        @JvmStatic
        @BeforeClass
        fun startServer() {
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
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        for (group in listOf("LOCATION", "NOTIFICATIONS", "STORAGE", "NEARBY_DEVICES", "PHONE", "READ_MEDIA_VISUAL")) {
            pm.addPermissionGroupInfo(PermissionGroupInfo().apply {
                name = "android.permission-group.$group"
                labelRes = android.R.string.dialog_alert_title
                icon = android.R.drawable.ic_dialog_info
            })
        }
    }

    /** Runs the main looper until [condition] holds, while background work (network, database) goes on. */
    fun waitFor(timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
            Thread.sleep(20)
        }
    }

    /** Launches SplashActivity and follows it to the MainActivity it opens once the device is registered. */
    fun startApp(): MainActivity {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next = app.nextStartedActivity
        waitFor { next != null || app.nextStartedActivity.also { next = it } != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        waitFor { main.binding.bottomNavigation.menu.size() > 0 }
        return main
    }

    /** The one back arrow of an app_bar_back screen: the toolbar's own up button (the layout's arrow is hidden). */
    fun upArrow(activity: Activity): ImageButton {
        check(!activity.findViewById<ImageButton>(R.id.imageViewAppBar).isShown)
        return activity.findViewById<Toolbar>(R.id.toolbar_back).children.filterIsInstance<ImageButton>().single()
    }
}
