/*
 * Registers the device's Firebase messaging token with the backend at most once per stored expiry
 * window. registerToken runs in the view model scope and fetches a token only after the expiry in
 * prefs has passed. It then sends the token through the repository, and onRegistrationResult moves
 * that expiry forward when the call succeeds.
 */
package com.aa.swipe.firebase.fcm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aa.swipe.network.retrofit.ApiResponse
import logging.Logger
import com.google.firebase.messaging.FirebaseMessaging
import java.util.Date
import repository.NotificationRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class FcmViewModel(
    private val repo: NotificationRepository,
    private val prefs: FcmPreferences
) : ViewModel() {

    /**
     * Firebase is queried only when isTokenOld is true; any thrown error is logged and returned as
     * EMPTY_TOKEN.
     */
    suspend fun fetchToken(isTokenOld: Boolean): String {
        return try {
            if (isTokenOld) {
                FirebaseMessaging.getInstance().token.await()
            } else {
                EMPTY_TOKEN
            }
        } catch (e: Throwable) {
            Logger.b(
                "SwipeApplication",
                e,
                e.message ?: EMPTY_TOKEN
            )
            EMPTY_TOKEN
        }
    }

    fun registerToken() = viewModelScope.launch {
        Logger.e(TAG, "Registering with FCM")

        // The expiry is in epoch milliseconds, and while it is still in the future no fetch or
        // network call happens.
        val isTokenStillValid = Date().time < prefs.tokenExpiry
        val token = fetchToken(!isTokenStillValid)

        when {
            isTokenStillValid ->
                Logger.e(TAG, "Token already registered: $token")

            token.isEmpty() ->
                Logger.e(TAG, "Unable to register FCM token with API - Empty Token")

            else -> {
                Logger.e(TAG, "Registering Token: $token")
                val result = repo.registerToken(token, "8.1.5")
                onRegistrationResult(result, token)
            }
        }
    }

    fun onRegistrationResult(
        result: ApiResponse<Void>?,
        token: String?
    ) {
        // A null result counts as failure; on success the expiry becomes now plus DEFAULT_TTL.
        if (result?.isSuccessful == true) {
            Logger.e(TAG, "FCM Token successfully registered with API")
            prefs.tokenExpiry = Date().time + DEFAULT_TTL
        } else {
            Logger.e(TAG, "Unable to register FCM token with API")
        }
    }

    companion object {
        private const val TAG = "FcmRegistrationWorker"
        private const val EMPTY_TOKEN = ""
        /**
         * 10 * 60 * 1000 = 600,000 ms, which is ten minutes.
         */
        private const val DEFAULT_TTL = 10 * 60 * 1000L
    }

}
