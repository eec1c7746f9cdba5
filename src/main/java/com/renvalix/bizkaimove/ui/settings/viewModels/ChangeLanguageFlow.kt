/*
 * Reports a language change to the collector in order: two loading states, then the server call,
 * then a single wrapped outcome.
 */
package com.renvalix.bizkaimove.ui.settings.viewModels

import com.renvalix.bizkaimove.domain.commons.AsyncResult
import com.renvalix.bizkaimove.util.LanguagesUtil
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

// Emits loading states, sends the new language to the server and then emits the success or error result.
internal suspend inline fun SettingsViewModel.changeLanguageFlow(
    collector: FlowCollector<AsyncResult<Void?>>,
    token: String,
    languageIndex: Int,
    newLanguage: Int
) {
    collector.emit(AsyncResult.loading(null))
    // Always null, so the second loading state carries null data like the first.
    val data = flow<Void?> { emit(null) }.first()
    collector.emit(AsyncResult.loading(data))
    val resultFlow = try {
        val response = tokenService.changeLanguage(
            token,
            LanguagesUtil.getLanguageCode(newLanguage)
        )
        // The response is collected inside the try, so a throw from the call or from
        // LanguageSwitchCollector becomes an error result.
        response.collect(
            LanguageSwitchCollector(
                this,
                languageIndex
            )
        )
        AsyncResult.success(Unit)
        ChangeLanguageSuccessFlow(flow<Void?> { emit(null) })
    } catch (e: Throwable) {
        ChangeLanguageErrorFlow(flow<Void?> { emit(null) }, e)
    }
    // This emit sits outside the try, so an exception from the downstream collector propagates
    // instead of becoming an error result.
    collector.emitAll(resultFlow)
}
