/*
 * Represents an operation's outcome as either Success holding a value or Error holding an optional
 * exception. Because the class is sealed, a when over it can cover both cases without an else
 * branch.
 */
package com.renvalix.bizkaimove.domain.entities.results

sealed class SyncResult<out T> {
    data class Error(val cause: Exception? = null) : SyncResult<Nothing>()
    data class Success<T>(val value: T) : SyncResult<T>()

    val isSuccess: Boolean
        get() = this is Success

    val isFailure: Boolean
        get() = this is Error

    /**
     * This returns null for a Success and also for an Error created without a cause, so a null
     * result alone does not mean the operation succeeded.
     */
    fun exceptionOrNull(): Exception? =
        when (this) {
            is Error -> cause
            else -> null
        }

    fun getOrNull(): T? =
        when (this) {
            is Success -> value
            is Error -> null
        }
}
