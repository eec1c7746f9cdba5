/*
 * Supplies a single empty beacon list, either pushed into a given collector or as a cold flow that
 * emits it once per collection.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute

import com.renvalix.bizkaimove.domain.entities.django.Beacon
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

internal class BeaconsOriginEmptyFlow {
    suspend operator fun invoke(collector: FlowCollector<List<Beacon>>) {
        collector.emit(emptyList())
    }

    fun asFlow(): Flow<List<Beacon>> = flow { invoke(this) }
}
