/*
 * Splash-screen view model that gets the device's Firebase push token and makes sure a user token
 * is kept in shared preferences. init asks Firebase for the push token and passes it to fetch.
 * fetch posts the Status of each step into tokenResult. The activity watches tokenResult and then
 * calls startMain, or apiNotAvailable when the API can't be reached.
 */
package com.renvalix.bizkaimove.ui.splash

import android.content.SharedPreferences
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.base.BaseActivity
import com.renvalix.bizkaimove.domain.commons.AsyncResult
import com.renvalix.bizkaimove.domain.commons.Status
import com.renvalix.bizkaimove.domain.entities.django.User
import com.renvalix.bizkaimove.network.entities.django.UserTokenResponse
import com.renvalix.bizkaimove.network.services.InfoService
import com.renvalix.bizkaimove.network.services.TokenService
import com.renvalix.bizkaimove.ui.MainActivity
import com.renvalix.bizkaimove.util.getLanguage
import com.renvalix.bizkaimove.util.getToken
import com.renvalix.bizkaimove.util.writeToken
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SplashViewModel(
    private val infoService: InfoService,
    private val tokenService: TokenService,
    private val sharedPreferences: SharedPreferences
) : ViewModel() {

    /**
     * Holds Status values: Status.ERROR from init, or each AsyncResult's status from fetch, posted
     * from IO threads.
     */
    private val _tokenResult = MutableLiveData<Any>()
    val tokenResult: LiveData<Any> = _tokenResult

    init {
        // Runs once per ViewModel. fetch is called only when the token task succeeds; on failure
        // (e.g. off line) ERROR is posted to tokenResult.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            CoroutineScope(Dispatchers.IO).launch {
                if (task.isSuccessful) {
                    fetch(task.result)
                } else {
                    _tokenResult.postValue(Status.ERROR)
                }
            }
        }
    }

    /**
     * Emits loading first, then success or error, posting each status in turn. The network is used
     * only when no user id is stored.
     */
    suspend fun fetch(fcmToken: String) {
        flow<AsyncResult<UserTokenResponse>> {

            emit(AsyncResult.loading(null))
            // The stored token becomes the userId of a response that has no second field.
            val stored = flow { emit(UserTokenResponse(sharedPreferences.getToken(), null)) }.first()
            val token = stored.userId
            // A stored user id means the token is already registered; otherwise request a new one
            val resultFlow = if (!token.isNullOrEmpty()) {
                flow { emit(UserTokenResponse(sharedPreferences.getToken(), null)) }
                    .map { AsyncResult.success(it) }
            } else {
                // A second loading status, carrying the stored (empty) response, is emitted only
                // on this path.
                emit(AsyncResult.loading(stored))
                try {
                    // The API must answer before a device is registered: an empty answer throws here.
                    infoService.getInfo().first()
                    // Each response's token is written to preferences as it arrives, so the read
                    // below returns the new token.
                    AsyncResult.success(tokenService.getToken(fcmToken).collect { response ->
                        val user = User(response)
                        val token = user.token
                        sharedPreferences.writeToken(token)
                    })
                    flow { emit(UserTokenResponse(sharedPreferences.getToken(), null)) }
                        .map { AsyncResult.success(it) }
                } catch (t: Throwable) {
                    // Catches failures from both getInfo and getToken; the error carries whatever
                    // token is stored, which may be null or empty.
                    flow { emit(UserTokenResponse(sharedPreferences.getToken(), null)) }
                        .map { AsyncResult.error(t, it) }
                }
            }
            emitAll(resultFlow)
        }.collect {
            // postValue passes only the newest value if several are posted before the main thread
            // runs, so an observer may never see the loading status.
            _tokenResult.postValue(it.status)
        }
    }

    fun apiNotAvailable(activity: BaseActivity) {
        // Can't be cancelled; its only button finishes the activity.
        val alertDialog = MaterialAlertDialogBuilder(activity)
            .setCancelable(false)
            .setTitle(R.string.no_connection)
            .setMessage(R.string.not_available)
            .setPositiveButton(android.R.string.ok) { _, _ -> activity.finish() }
            .create()
        alertDialog.show()
    }

    fun startMain(activity: BaseActivity) {
        // A stored language of 1 selects "eu"; any other value, such as 0 or 2, selects "es".
        val lang = sharedPreferences.getLanguage() == 1
        val language = if (lang) "eu" else "es"
        activity.setLanguage(language)
        val intent = Intent(activity, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)
        // Finishing the splash keeps it out of the back stack.
        activity.finish()
    }
}
