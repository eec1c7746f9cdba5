/*
 * Each received Boolean is applied on the device, with nothing sent downstream: it is written to
 * the view model's shared preferences, then applied to the messaging service component.
 */
package com.renvalix.bizkaimove.ui.settings.viewModels

import android.content.ComponentName
import android.content.pm.PackageManager
import com.renvalix.bizkaimove.base.BaseActivity
import com.renvalix.bizkaimove.services.BizkaiMoveFirebaseMessagingService
import com.renvalix.bizkaimove.util.writeNotifications
import kotlinx.coroutines.flow.FlowCollector

// Stores the notifications choice and enables or disables the messaging service to match it.
internal class NotificationsPreferenceCollector(private val viewModel: SettingsViewModel,private val activity: BaseActivity): FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        viewModel.sharedPreferences.writeNotifications(value)

        // Runs on every value, even an unchanged one; DONT_KILL_APP keeps the app process alive
        // while the state changes, and a disabled service cannot be started by the system.
        activity.applicationContext.packageManager.setComponentEnabledSetting(ComponentName(activity.applicationContext, BizkaiMoveFirebaseMessagingService::class.java),
                if (value) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP)
    }
}
