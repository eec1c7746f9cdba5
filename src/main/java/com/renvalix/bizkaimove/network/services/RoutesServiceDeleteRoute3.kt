package com.renvalix.bizkaimove.network.services

import g7.h_2

@Suppress("RedundantSuspendModifier")
inline suspend fun h_2<Boolean>.deleteRoute3() {
    // Always emits false, whatever led to this call.
    emit(false)
}
