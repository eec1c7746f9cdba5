package com.renvalix.bizkaimove.network.services

import g7.h_2

/**
 * Empty body, so nothing is emitted in this case.
 */
@Suppress("RedundantSuspendModifier")
inline suspend fun h_2<Unit>.editRoute3() {
}
