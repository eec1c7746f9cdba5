/*
 * Converts a Success value through mapper and returns any Error unchanged, which type-checks
 * because Error is a SyncResult<Nothing>.
 */
@file:JvmName("SyncResultKt")

package com.renvalix.bizkaimove.domain.entities.results

inline fun <I, O> SyncResult<I>.mapResult(mapper: (I) -> O): SyncResult<O> {
    return when (this) {
        is SyncResult.Error -> this
        is SyncResult.Success -> SyncResult.Success(mapper(value))
    }
}
