/*
 * Maps language names and codes to the integer index kept in preferences. Index 0 means Castellano
 * and index 1 means Euskera.
 */
package com.renvalix.bizkaimove.util

object LanguagesUtil {
    private const val EUSKERA = "eu"
    private const val CASTELLANO = "es"
    /**
     * Any unrecognised string falls back to 0, the same result as Castellano (getLanguageCode(0)).
     */
    fun getLanguage(lgnStr: String): Int {
        return when (lgnStr) {
            CASTELLANO,
            "Castellano" -> 0
            EUSKERA -> 1

            else -> 0
        }
    }

    /**
     * Inverse of getLanguage for indices: 1 gives "eu", and every other value, including 0 and
     * negatives, gives "es".
     */
    fun getLanguageCode(language: Int): String {
        return when (language) {
            1 -> EUSKERA

            else -> CASTELLANO
        }
    }

    /**
     * Takes display names instead: any unrecognised name defaults to Euskera here, unlike the
     * index overload, which defaults to Castellano.
     */
    fun getLanguageCode(languageLong: String): String {
        return when (languageLong) {
            "Euskera" -> EUSKERA
            "Castellano" -> CASTELLANO

            else -> EUSKERA
        }
    }
}
