/*
 * Formatting helpers for numbers and icon URLs.
 */
package com.renvalix.bizkaimove.util

import java.text.NumberFormat
import java.util.Locale

fun Float.getLocaleFloatValueDecimal(): String {
    // The Spanish locale uses a comma as decimal separator: 3.5f gives "3,5".
    return NumberFormat.getInstance(Locale.forLanguageTag("ES")).format(this)
}

fun String.replaceToBeautyIconUrl(): String {
    return this.replace("es_rtc", "es_web").replace(".gif", ".png")
}
