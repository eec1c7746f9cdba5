/*
 * Returns a cold flow that emits exactly one element each time it is collected, then completes.
 */
package com.renvalix.bizkaimove.ui.routes.viewModels

import kotlinx.coroutines.flow.flow

fun deleteFlag() = flow {
    emit(Boolean)
}
