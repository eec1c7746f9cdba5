/*
 * Emits a single null value into the receiving flow collector.
 */
package com.renvalix.bizkaimove.ui.notifications.viewModels

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.removeNotificationBlock() = emit(null)
