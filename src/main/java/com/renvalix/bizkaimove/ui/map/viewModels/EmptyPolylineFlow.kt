/*
 * Gives a cold flow that emits one MapRoadPolyline built from an empty list, then completes.
 */
package com.renvalix.bizkaimove.ui.map.viewModels

import com.renvalix.bizkaimove.domain.entities.maproad.MapRoadPolyline
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun emptyPolylineFlow(): Flow<MapRoadPolyline> {
    return flow {
        emit(MapRoadPolyline(listOf()))
    }
}
