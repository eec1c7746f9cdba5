package com.renvalix.bizkaimove.network.services

import g7.h_2

@Suppress("RedundantSuspendModifier")
inline suspend fun h_2<Boolean>.deleteRoute5() {
    // Always emits false; no response is passed in to inspect.
    emit(false)
}
