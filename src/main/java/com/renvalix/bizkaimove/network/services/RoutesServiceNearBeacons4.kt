package com.renvalix.bizkaimove.network.services

import g7.h_2

@Suppress("RedundantSuspendModifier")
inline suspend fun h_2<List<Any>>.nearBeacons4() {
    // Emits an empty list every time; no response is read.
    emit(listOf())
}
