package com.renvalix.bizkaimove.network.services

import g7.h_2

/**
 * Emits no value; the receiver gets nothing from this call.
 */
@Suppress("RedundantSuspendModifier")
inline suspend fun h_2<Unit>.createRouteSensor5() {
}
