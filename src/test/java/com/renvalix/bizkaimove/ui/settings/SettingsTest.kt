/*
 * Checks the settings tab against the backend: copying the token, a confirmed language change, the
 * notifications switch, and the release of the fragment's observers. openSettings starts the app,
 * taps the settings entry, and waits only until navigation has reached that destination. Tests
 * then wait for their own views. Server state is read back raw through the usuario endpoint with
 * the stored token.
 */
package com.renvalix.bizkaimove.ui.settings

import android.Manifest
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.switchmaterial.SwitchMaterial
import com.renvalix.bizkaimove.BackendTest
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.services.BizkaiMoveFirebaseMessagingService
import com.renvalix.bizkaimove.ui.MainActivity
import com.renvalix.bizkaimove.ui.settings.viewModels.SettingsViewModel
import com.renvalix.bizkaimove.util.getLanguage
import com.renvalix.bizkaimove.util.getNotifications
import com.renvalix.bizkaimove.util.getToken
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/** The settings tab against the stubs server. */
class SettingsTest : BackendTest() {

    /**
     * Resolved from Koin on every access, as the same preferences the app writes.
     */
    private val preferences get() = get<SharedPreferences>(SharedPreferences::class.java)

    /**
     * Waits on the navigation destination, not on any view, so each caller still waits for the
     * views it uses.
     */
    private fun openSettings(): MainActivity {
        val main = startApp()
        main.findViewById<View>(R.id.dest_settings_fragment).performClick()
        // R.id.fragment is the navigation host, whose current destination shows whether the tab
        // switch happened.
        waitFor { main.findNavController(R.id.fragment).currentDestination?.id == R.id.dest_settings_fragment }
        return main
    }

    /** The server's own answer to `GET usuario`. */
    private fun serverUser() = URL("http://localhost:8089/django/usuario?token=${preferences.getToken()}").readText()

    /** The app locale is process-wide: later tests start in the default language again. */
    @After
    fun defaultLanguage() = AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())

    /**
     * Waits until the token has loaded into its text view, then checks that the clipboard's first
     * item equals the stored token.
     */
    @Test
    fun tokenCopiedToClipboard() {
        val main = openSettings()
        waitFor { main.findViewById<TextView>(R.id.textViewSettingsToken)?.text?.isNotEmpty() == true }
        main.findViewById<View>(R.id.imageViewSettingsTokenClipboard).performClick()
        val clipboard = main.getSystemService(ClipboardManager::class.java)
        assertEquals(preferences.getToken(), clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    /**
     * Picks item 1 in the language spinner and confirms the dialog. Preference 1 and the
     * application locale "eu" must both follow.
     */
    @Test
    fun languageSwitchSentAndApplied() {
        val main = openSettings()
        val spinner = main.findViewById<Spinner>(R.id.spinnerLanguage)
        // A selection made before the listener is set would go unnoticed, so the test waits for it
        // first.
        waitFor { spinner.onItemSelectedListener != null }
        // Opening the screen asks nothing; the user's pick asks for confirmation.
        assertFalse(ShadowDialog.getShownDialogs().any { it is AlertDialog && it.isShowing })
        // The false argument selects without animation.
        spinner.setSelection(1, false)
        waitFor { ShadowDialog.getShownDialogs().any { it is AlertDialog && it.isShowing } }
        (ShadowDialog.getShownDialogs().first { it is AlertDialog } as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The preference is written only once the server accepted the PATCH.
        waitFor { preferences.getLanguage() == 1 && AppCompatDelegate.getApplicationLocales()[0]?.language == "eu" }
    }

    /**
     * POST_NOTIFICATIONS is granted first so the switch can become enabled. Turning it off must
     * clear the preference and reach the server. Afterwards, a push handled by the messaging
     * service must post nothing.
     */
    @Test
    fun notificationsSwitchChangesServerAndStopsPushes() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = openSettings()
        val switch = main.findViewById<SwitchMaterial>(R.id.switchSettingsNotifications)
        // The switch starts on once the user has loaded.
        waitFor { switch.isEnabled && switch.isChecked }
        switch.performClick()
        waitFor { !preferences.getNotifications() }
        // A substring match on the raw JSON, so it relies on the server writing the pair with no
        // spaces.
        assertTrue(serverUser().contains("\"notifications_enabled\":false"))

        // An intent in the messaging-event form, with a notification title and body as extras.
        val push = Intent("com.google.firebase.MESSAGING_EVENT").putExtra("gcm.n.title", "A-8").putExtra("gcm.n.body", "Retención")
        // The service is created and given the intent through startCommand, with flags 0 and start
        // id 1.
        Robolectric.buildService(BizkaiMoveFirebaseMessagingService::class.java, push).create().startCommand(0, 1)
        val notifications = main.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals(0, shadowOf(notifications).allNotifications.size)
    }

    /**
     * Reads the fragment's ViewModel through the backing field Kotlin generates for a delegated
     * property, named settingsViewModel$delegate. This reuses the Lazy without creating a second
     * model. Once the tab is left and the view destroyed, language must have no observers.
     */
    @Test
    fun leavingTheTabLetsGoOfItsViews() {
        val main = openSettings()
        val fragment = (main.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment as SettingsFragment
        val model = SettingsFragment::class.java.getDeclaredField("settingsViewModel\$delegate").apply { isAccessible = true }.get(fragment) as Lazy<*>
        main.findViewById<View>(R.id.dest_cameras_fragment).performClick()
        // The view is null once navigation to the cameras tab has destroyed it.
        waitFor { fragment.view == null }
        assertFalse((model.value as SettingsViewModel).language.hasObservers())
    }

    /**
     * After a confirmed change to item 1, leaving the tab and coming back must show item 1 without
     * a new prompt. The dialog count of 1 is the original confirmation only.
     */
    @Test
    fun newLanguageShownWhenTheScreenComesBack() {
        val main = openSettings()
        val spinner = main.findViewById<Spinner>(R.id.spinnerLanguage)
        waitFor { spinner.onItemSelectedListener != null }
        spinner.setSelection(1, false)
        waitFor { ShadowDialog.getShownDialogs().any { it is AlertDialog && it.isShowing } }
        (ShadowDialog.getShownDialogs().first { it is AlertDialog } as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Leaving the tab before this point could drop a change that was not yet saved.
        waitFor { preferences.getLanguage() == 1 }
        main.findViewById<View>(R.id.dest_cameras_fragment).performClick()
        waitFor { main.findNavController(R.id.fragment).currentDestination?.id == R.id.dest_cameras_fragment }
        main.findViewById<View>(R.id.dest_settings_fragment).performClick()
        waitFor { main.findViewById<Spinner>(R.id.spinnerLanguage)?.isShown == true }
        // Back on the screen it shows the language now in use, and asks nothing.
        assertEquals(1, main.findViewById<Spinner>(R.id.spinnerLanguage).selectedItemPosition)
        // getShownDialogs also keeps dismissed dialogs, so 1 means no second AlertDialog was ever
        // shown.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is AlertDialog })
    }
}
