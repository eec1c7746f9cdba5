package com.renvalix.bizkaimove.ui.settings.viewModels

import kotlinx.coroutines.flow.FlowCollector

// Local data source for the notifications request: there is nothing cached, so it emits a single null.
internal suspend fun FlowCollector<Void?>.changeNotificationsEnabledBlock() {
    // Exactly one emission, so each request maps to one result.
    emit(null)
}
