package com.renvalix.bizkaimove.network.services

import kotlinx.coroutines.flow.FlowCollector

// Emits nothing
private suspend fun FlowCollector<Any?>.emptyBeacons() { }
