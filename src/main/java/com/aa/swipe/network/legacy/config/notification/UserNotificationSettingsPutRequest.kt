/*
 * Request body serialized with Moshi, carrying a setting's enabled flag and an optional digest
 * frequency that defaults to null.
 */
package com.aa.swipe.network.legacy.config.notification

import nd.DigestFrequency
import com.squareup.moshi.Json

data class UserNotificationSettingsPutRequest(
    @param:Json(name = "isEnabled") val isEnabled: Boolean,
    @param:Json(name = "digestFrequency") val digestFrequency: DigestFrequency? = null
)
