/*
 * Converts seconds to whole minutes, rounding up: 61 gives 2.
 */
package com.renvalix.bizkaimove.util

import kotlin.math.ceil

fun ceilTiempoActualToMinutes(tiempoSegundos: Int): Int {
    return ceil(tiempoSegundos / 60.0).toInt()
}
