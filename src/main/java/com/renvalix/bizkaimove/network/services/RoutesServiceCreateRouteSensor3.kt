package com.renvalix.bizkaimove.network.services

import g7.h_2

/**
 * Body is empty, so nothing is emitted to the receiver.
 */
@Suppress("RedundantSuspendModifier")
inline suspend fun h_2<Unit>.createRouteSensor3() {
}
