/*
 * Shared activity base. setToolbar does nothing here and is meant to be overridden. setLanguage
 * switches the app locale through AppCompat's per-app language API.
 */
package com.renvalix.bizkaimove.base

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

open class BaseActivity : AppCompatActivity() {

    open fun setToolbar(title: String) {}

    fun setLanguage(language: String) {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language))
    }
}
