/*
 * Pairs a push notification token with the client app version for Moshi JSON.
 */
package com.aa.swipe.network.legacy.config

import com.squareup.moshi.Json

data class UserPushNotificationTokenRequest(
    @param:Json(name="token")
    val token: String,

    @param:Json(name="clientAppVersion")
    val clientAppVersion: String
)
