/*
 * Gives a cold flow that emits one MapRoadColorList built from an empty list on each collection,
 * then completes.
 */
package com.renvalix.bizkaimove.ui.map.viewModels

import com.renvalix.bizkaimove.domain.entities.maproad.MapRoadColorList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun emptyRoadColorFlow(): Flow<MapRoadColorList> {
    return flow {
        emit(MapRoadColorList(listOf()))
    }
}
