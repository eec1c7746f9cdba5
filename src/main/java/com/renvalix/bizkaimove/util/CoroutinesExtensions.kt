package com.renvalix.bizkaimove.util

import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlin.time.Duration

/**
 * Runs [action] every [repeatMillis] milliseconds until the job is cancelled.
 */
suspend fun launchPeriodicAsync(
    repeatMillis: Long,
    action: () -> Unit
) = coroutineScope {
    // The enclosing coroutineScope returns only once this child ends, so the caller stays
    // suspended until cancellation.
    async {
        while (coroutineContext[Job]?.isActive != false) {
            action()
            delay(repeatMillis)
        }
    }
}

/**
 * Emits Unit after [initialDelay] and then once every [period].
 */
fun tickerFlow(period: Duration, initialDelay: Duration = Duration.ZERO) = flow {
    delay(initialDelay)
    // Endless cold flow; it stops only when the collector is cancelled.
    while (true) {
        emit(Unit)
        delay(period)
    }
}
