package com.aa.swipe.network.legacy.config

import json.JsonName

/**
 * Push token paired with the client app version; both required.
 */
data class UserPushNotificationTokenRequest(
    @param:JsonName(name="token")
    val token: String,

    @param:JsonName(name="clientAppVersion")
    val clientAppVersion: String
)
