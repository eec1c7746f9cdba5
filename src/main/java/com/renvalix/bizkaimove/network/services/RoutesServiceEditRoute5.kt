package com.renvalix.bizkaimove.network.services

import g7.h_2

/**
 * Emits nothing; the Unit receiver never gets a value here.
 */
@Suppress("RedundantSuspendModifier")
inline suspend fun h_2<Unit>.editRoute5() {
}
