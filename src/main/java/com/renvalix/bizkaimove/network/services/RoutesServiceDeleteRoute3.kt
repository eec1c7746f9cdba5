/*
 * Emits exactly one false to a Boolean collector, then returns, with no conditions checked.
 */
package com.renvalix.bizkaimove.network.services

import kotlinx.coroutines.flow.FlowCollector

@Suppress("RedundantSuspendModifier")
inline suspend fun FlowCollector<Boolean>.deleteRoute3() {
    emit(false)
}
