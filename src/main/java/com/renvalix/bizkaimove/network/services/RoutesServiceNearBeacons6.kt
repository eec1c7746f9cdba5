/*
 * Emits exactly one empty list, whose element type follows the collector's type.
 */
package com.renvalix.bizkaimove.network.services

import kotlinx.coroutines.flow.FlowCollector

@Suppress("RedundantSuspendModifier")
inline suspend fun <T> FlowCollector<List<T>>.nearBeacons6() {
    emit(listOf())
}
