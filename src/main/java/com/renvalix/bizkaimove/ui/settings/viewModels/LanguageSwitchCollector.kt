package com.renvalix.bizkaimove.ui.settings.viewModels

import com.renvalix.bizkaimove.util.writeLanguage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class LanguageSwitchCollector(
    val settings: SettingsViewModel, val languageToChange: Int
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // A false result changes nothing. The preference is written before the locale is applied,
        // because applying it may recreate activities that read the stored language.
        if (value) {
            settings.sharedPreferences.writeLanguage(languageToChange)
            // The screen's language follows the stored one, so a view made anew shows the new choice
            settings._language.postValue(true to languageToChange)
            // App locales must be applied on the main thread
            CoroutineScope(Dispatchers.Main).launch {
                applyLanguage(languageToChange)
            }
        }
    }
}
