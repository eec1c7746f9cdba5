/*
 * Adds a suspend extension on any flow collector; its body emits nothing.
 */
package com.renvalix.bizkaimove.network.services

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<*>.routesStep3() {}
