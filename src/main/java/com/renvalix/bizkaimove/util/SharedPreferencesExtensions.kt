/*
 * Typed read/write helpers for the app's preference keys. Writes use commit(), so they run
 * synchronously and return whether the write succeeded.
 */
package com.renvalix.bizkaimove.util

import android.content.SharedPreferences

const val LANGUAGE_SP = "LANGUAGE_SP"
const val NOTIFICATIONS_SP = "NOTIFICATIONS_SP"
const val TOKEN_SP = "TOKEN_SP"
const val LANGUAGE_CHANGE_SP = "LANGUAGE_CHANGE_SP"

fun SharedPreferences.hasLanguage() = this.contains(LANGUAGE_SP)
/**
 * The default 0 matches the Castellano index used by LanguagesUtil.
 */
fun SharedPreferences.getLanguage() = getInt(LANGUAGE_SP, 0)
fun SharedPreferences.writeLanguage(language: Int) =
    this.edit().putInt(LANGUAGE_SP, language).commit()

fun SharedPreferences.hasNotifications() = this.contains(NOTIFICATIONS_SP)
/**
 * Notifications are treated as enabled until the user stores otherwise.
 */
fun SharedPreferences.getNotifications() = getBoolean(NOTIFICATIONS_SP, true)
fun SharedPreferences.writeNotifications(notifications: Boolean) =
    this.edit().putBoolean(NOTIFICATIONS_SP, notifications).commit()

fun SharedPreferences.hasToken() = this.contains(TOKEN_SP)
fun SharedPreferences.getToken(): String? = getString(TOKEN_SP, null)
/**
 * The getter would compile to getToken(), clashing with the function above, so it is renamed for
 * the JVM.
 */
val SharedPreferences.token @JvmName("token") get() = getToken()
fun SharedPreferences.writeToken(token: String) = this.edit().putString(TOKEN_SP, token).commit()
