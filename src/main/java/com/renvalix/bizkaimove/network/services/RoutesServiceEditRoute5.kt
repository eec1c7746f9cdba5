/*
 * Returns without emitting anything, so collectors of this flow receive no value from it.
 */
package com.renvalix.bizkaimove.network.services

import kotlinx.coroutines.flow.FlowCollector

@Suppress("RedundantSuspendModifier")
inline suspend fun FlowCollector<*>.editRoute5() {
}
