package com.aa.swipe.firebase.fcm

import android.content.Context
import android.content.SharedPreferences
import com.aa.swipe.network.id.UserIdProvider

/**
 * Shared Preferences for Firebase Cloud Messaging Registration.
 */
class FcmPrefs(context: Context, private val userIdProvider: UserIdProvider) {

    private val FCM_PREFS_FILE = "FCM_PREFS_FILE"

    private val fcmPrefs: SharedPreferences

    private val fcmTokenExpiration = "fcmTokenExpiration"

    /*
     * Time (in milliseconds) until which the FCM token counts as registered
     * for the current user.
     */
    var tokenExpiration: Long
        get() {
            // The key is suffixed with the user ID, so each user has a separate expiration. An
            // unset key returns DATE_NOT_INITIATED (-1), which counts as expired.
            return fcmPrefs.getLong(fcmTokenExpiration + userIdProvider.getUserId(), DATE_NOT_INITIATED)
        }
        set(value) {
            // apply() writes asynchronously, and the new value is readable at once.
            fcmPrefs.edit().putLong(fcmTokenExpiration + userIdProvider.getUserId(), value).apply()
        }

    companion object {
        const val DATE_NOT_INITIATED: Long = -1
    }

    init {
        fcmPrefs = context.getSharedPreferences(FCM_PREFS_FILE, Context.MODE_PRIVATE)
    }
}
