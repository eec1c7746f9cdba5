/*
 * Backs the settings screen with LiveData. Construction reads the saved token and language, posts
 * the build type and both configured endpoints, and fetches the notification setting on IO when a
 * token exists. Language and notification changes launch IO coroutines that send the change
 * through TokenService using networkBoundResource. Only a true answer updates state; for language,
 * LanguageSwitchCollector also writes the preference and applies the locale. Without a saved
 * token, a change request returns silently.
 */
package com.renvalix.bizkaimove.ui.settings.viewModels

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvalix.bizkaimove.BuildConfig
import com.renvalix.bizkaimove.base.BaseActivity
import com.renvalix.bizkaimove.network.services.TokenService
import com.renvalix.bizkaimove.util.LanguagesUtil
import com.renvalix.bizkaimove.util.UrlsConfigUtil
import com.renvalix.bizkaimove.util.getLanguage
import com.renvalix.bizkaimove.util.getToken
import com.renvalix.bizkaimove.util.networkBoundResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class SettingsViewModel(
    internal val sharedPreferences: SharedPreferences, ctx: Context, internal val tokenService: TokenService
) : ViewModel() {
    private val _token: MutableLiveData<String> = MutableLiveData()
    val token: LiveData<String> get() = _token
    internal val _notifications: MutableLiveData<Boolean> = MutableLiveData()
    val notifications: LiveData<Boolean> get() = _notifications
    /**
     * First is a flag, posted as true both at start and after a confirmed switch; second is the
     * language index.
     */
    internal val _language: MutableLiveData<Pair<Boolean, Int>> = MutableLiveData()
    val language: LiveData<Pair<Boolean, Int>> get() = _language
    private val _flavour: MutableLiveData<String> = MutableLiveData()
    val flavour: LiveData<String> get() = _flavour
    private val _endpointBizkaimove: MutableLiveData<String> = MutableLiveData()
    val endpointBizkaimove: LiveData<String> get() = _endpointBizkaimove
    private val _endpointDjango: MutableLiveData<String> = MutableLiveData()
    val endpointDjango: LiveData<String> get() = _endpointDjango

    init {
        // Without a saved token, neither the token nor the notification state is posted, so
        // observers of those receive nothing.
        sharedPreferences.getToken()?.let {
            _token.postValue(it)
            // This scope is not tied to the ViewModel, so the fetch is not cancelled when the
            // ViewModel is cleared.
            CoroutineScope(Dispatchers.IO).launch {
                getNotifications(it)
            }
        }
        _language.postValue(true to sharedPreferences.getLanguage())
        _flavour.postValue(BuildConfig.BUILD_TYPE)
        _endpointBizkaimove.postValue(
            UrlsConfigUtil.getProperty(ctx, UrlsConfigUtil.Companion.PropertyOptions.BIZKAIMOVE_URL)
        )
        _endpointDjango.postValue(
            UrlsConfigUtil.getProperty(ctx, UrlsConfigUtil.Companion.PropertyOptions.DJANGO_URL)
        )
    }

    fun setLanguage(language: Int, activity: BaseActivity) {
        CoroutineScope(Dispatchers.IO).launch {
            changeLanguage(language, activity)
        }
    }

    private suspend fun changeLanguage(languageToChange: Int, activity: BaseActivity) {
        val token = sharedPreferences.getToken() ?: return
        // Picking the language already stored sends nothing; with 1 stored, choosing 1 makes no
        // call.
        if (languageToChange != sharedPreferences.getLanguage()) {
            // The query side only emits null, and the fetched Boolean flow goes to
            // LanguageSwitchCollector, which stores and applies the language only when it is true.
            networkBoundResource(
                query = { flow { emit(null) } },
                fetch = { tokenService.changeLanguage(token, LanguagesUtil.getLanguageCode(languageToChange)) },
                saveFetchResult = { result ->
                    result.collect(LanguageSwitchCollector(this@SettingsViewModel, languageToChange))
                }
            ).collect()
        }
    }

    fun setNotifications(notificationsEnabled: Boolean, activity: BaseActivity) {
        CoroutineScope(Dispatchers.IO).launch {
            changeNotificationsEnabled(notificationsEnabled, activity)
        }
    }

    private suspend fun changeNotificationsEnabled(
        notificationsEnabled: Boolean,
        activity: BaseActivity
    ) {
        val token = sharedPreferences.getToken() ?: return
        networkBoundResource(
            query = { flow { emit(null) } },
            fetch = { tokenService.changeNotificationsEnabled(token, notificationsEnabled) },
            saveFetchResult = { result ->
                result.collect { success ->
                    if (success) {
                        // Posted only on a true answer, so a rejected change leaves the previous
                        // value in place for observers.
                        _notifications.postValue(notificationsEnabled)
                        NotificationsPreferenceCollector(this@SettingsViewModel, activity).emit(notificationsEnabled)
                    }
                }
            }
        ).collect()
    }

    /**
     * Suspends until the notification flow built for this token completes; its outcome is handled
     * inside that flow, not returned here.
     */
    internal suspend fun getNotifications(token: String) {
        notificationsNetworkBoundResource(token).collect()
    }
}
