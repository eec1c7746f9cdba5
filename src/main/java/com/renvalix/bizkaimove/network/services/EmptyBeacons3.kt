package com.renvalix.bizkaimove.network.services

import kotlinx.coroutines.flow.FlowCollector

// Emits nothing
suspend fun FlowCollector<*>.emptyBeacons3() { }
