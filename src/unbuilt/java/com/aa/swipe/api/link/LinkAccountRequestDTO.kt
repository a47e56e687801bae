/*
 * Holds five required JSON values: an access token with its token type, the device platform and
 * id, and a newAccount flag.
 */
package com.aa.swipe.api.link

import com.aa.swipe.model.AuthenticationTokenType
import com.aa.swipe.model.DevicePlatform
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkAccountRequestDTO(
    @Json(name = "accessToken")
    val accessToken: String,
    @Json(name = "platform")
    val platform: DevicePlatform,
    @Json(name = "deviceId")
    val deviceId: String,
    @Json(name = "tokenType")
    val tokenType: AuthenticationTokenType,
    @Json(name = "newAccount")
    val newAccount: Boolean
)
