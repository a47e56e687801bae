/*
 * Holds the remote configuration's allow_sensitive flag as the boolean allowSensitive.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web.remoteConfig.dto

import com.squareup.moshi.Json

internal data class RemoteConfigurationResponse(
    @Json(name = "allow_sensitive") val allowSensitive: Boolean,
)
