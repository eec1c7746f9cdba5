package com.renvalix.bizkaimove.network.services

import g7.h_2

@Suppress("RedundantSuspendModifier")
inline suspend fun h_2<List<Any>>.nearBeacons2() {
    // Always emits an empty list, so exactly one value goes out.
    emit(listOf())
}
