package com.renvalix.bizkaimove.network.services

import F7.T_2
import g7.h_2

/**
 * Emits true only when response.b is non-null; otherwise emits nothing.
 */
@Suppress("RedundantSuspendModifier")
suspend fun h_2<Boolean>.deleteRoute(
    response: T_2<Unit>
) {
    response.b?.let {
        emit(true)
    }
}
