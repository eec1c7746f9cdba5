package com.renvalix.bizkaimove.network.services

import g7.h_2

@Suppress("RedundantSuspendModifier")
inline suspend fun h_2<List<Any>>.nearBeacons6() {
    // Always emits one empty list and reads no response.
    emit(listOf())
}
