/*
 * Builds a cold flow, so every collector runs the whole sequence again. query is called up to
 * three times per run: once for a one-value snapshot, and once more for the stream that follows
 * the fetch, on either the success or the failure branch.
 */
package com.renvalix.bizkaimove.util

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Emits loading(null), then loading with the local data, then fetches and saves; afterwards the
 * local data again as success, or, when fetch or save throws, as error with that throwable.
 */
fun <R, T> networkBoundResource(
    query: () -> Flow<T?> = { flowOf(null) },
    fetch: suspend () -> R,
    saveFetchResult: suspend (R) -> Unit,
    onFetchFailed: (Throwable) -> Unit = {}
): Flow<AsyncResult<T>> = flow {
    emit(AsyncResult.loading(null))
    // first() takes only the current local value; with the default query this is null, so the
    // default emits loading(null) twice.
    emit(AsyncResult.loading(query().first()))
    emitAll(
        try {
            // Fetch and save share one try, so a failure in either reaches the catch. Saving comes
            // before the new query, so the success stream opens on the freshly stored data.
            saveFetchResult(fetch())
            query().map { AsyncResult.success(it) }
        } catch (throwable: Throwable) {
            onFetchFailed(throwable)
            // The error still carries the local data, so a screen can keep showing what it had.
            query().map { AsyncResult.error(throwable, it) }
        }
    )
}
