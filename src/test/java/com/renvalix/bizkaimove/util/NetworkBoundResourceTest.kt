/*
 * Checks networkBoundResource's emissions as a whole list. On a good fetch it gives two loading
 * results, first with no data and then with what query read, followed by success. On a failed
 * fetch it gives an error that holds the thrown exception, which onFetchFailed also receives.
 */
package com.renvalix.bizkaimove.util

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import com.renvalix.bizkaimove.domain.commons.Status
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class NetworkBoundResourceTest {

    @Test
    fun successSavesTheFetchAndEmitsTheLocalDataAsSuccess() = runBlocking {
        var local = "old"
        val results = networkBoundResource(
            query = { flowOf(local) },
            fetch = { "new" },
            saveFetchResult = { local = it }
        ).toList()
        assertEquals(listOf(AsyncResult.loading(null), AsyncResult.loading("old"), AsyncResult.success("new")), results)
    }

    @Test
    fun errorCallsOnFetchFailedAndEmitsTheLocalDataAsError() = runBlocking {
        val failure = IllegalStateException("down")
        var failed: Throwable? = null
        // The type arguments are spelled out because no query or fetch result fixes them here.
        val results = networkBoundResource<Unit, String>(
            fetch = { throw failure },
            saveFetchResult = { },
            onFetchFailed = { failed = it }
        ).toList()
        assertEquals(listOf(Status.LOADING, Status.LOADING, Status.ERROR), results.map { it.status })
        assertEquals(AsyncResult.error(failure, null), results.last())
        assertEquals(failure, failed)
    }
}
