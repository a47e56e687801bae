package com.aa.swipe.firebase.fcm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aa.swipe.network.retrofit.ApiResponse
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import logging.Logger
import app.data.notify.NotificationDataSource
import java.util.Date

/**
 * Manages validation and updating of the users' Firebase Cloud Messaging registration ID with the back-end.
 *
 * Once the previous registration has expired (10 minutes after it succeeded) -
 *      - Grab the FCM Registration token
 *      - Register it with the server.
 */
class FcmRegistrationViewModel(
    private val repo: NotificationDataSource,
    private val prefs: FcmPrefs
) :
    ViewModel() {

    companion object {
        // A registration stays valid for 10 minutes
        private const val DEFAULT_TTL = 600000L
        private const val EMPTY_TOKEN = ""
        private const val TAG = "FcmRegistrationWorker"
    }

    /**
     * Returns an empty token when no refresh is requested or the fetch fails. Callers treat an
     * empty token as "no token".
     */
    suspend fun fetchToken(refresh: Boolean): String {
        if (refresh) {
            try {
                return FirebaseMessaging.getInstance().token.await()
            } catch (e: Throwable) {
                val errorMessage = e.message ?: ""
                Logger.e("SwipeApplication", e, errorMessage)
            }
        }

        // No refresh requested or fetching failed
        return EMPTY_TOKEN
    }

    fun registerToken() = viewModelScope.launch {
        Logger.d(TAG, "Registering with FCM")

        // Check to see if we should update the token
        val fcmRegistered = Date().time < prefs.tokenExpiration

        // A token is fetched only when not registered, so the "already registered" log always
        // shows an empty token.
        val fcmToken = fetchToken(!fcmRegistered)

        when {
            fcmRegistered -> Logger.d(TAG, "Token already registered: $fcmToken")

            // The registration has expired and a token was fetched, so register it
            fcmToken.isNotEmpty() -> run {
                Logger.d(TAG, "Registering Token: $fcmToken")
                onRegistrationResult(repo.registerNotifyToken(fcmToken, "10.8.0"), fcmToken)
            }

            else -> Logger.d(TAG, "Unable to register FCM token with API - Empty Token")
        }
    }

    /**
     * Only a successful response extends the expiration. A null or failed result leaves it
     * unchanged, so the next call retries. For example, success at 1,000,000 ms stores 1,600,000.
     */
    fun onRegistrationResult(result: ApiResponse<Void>?, token: String?) {
        val status = result?.isSuccessful
        if (status == true) {
            Logger.d(TAG, "FCM Token successfully registered with API")

            prefs.tokenExpiration = Date().time + DEFAULT_TTL
        } else {
            Logger.d(TAG, "Unable to register FCM token with API")
        }
    }
}
