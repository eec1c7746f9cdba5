/*
 * The three states an AsyncResult can carry: success, error, loading.
 */
package com.renvalix.bizkaimove.domain.commons

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
