/*
 * Maps a language index to its tag through LanguagesUtil and sets the resulting locale list
 * app-wide via AppCompatDelegate.
 */
package com.renvalix.bizkaimove.ui.settings.viewModels

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.renvalix.bizkaimove.util.LanguagesUtil

internal fun applyLanguage(languageToChange: Int) {
    LanguagesUtil.getLanguageCode(languageToChange)
        .let(LocaleListCompat::forLanguageTags)
        .let(AppCompatDelegate::setApplicationLocales)
}
