/*
 * Holds a login flag that defaults to null and two required strings, read from the encryptedUserId
 * and token JSON keys.
 */
package com.aa.swipe.network.domains.migration.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AffinityMigrationResult(
    @Json(name = "loginDisabled") val loginDisabled: Int? = null,
    @Json(name = "encryptedUserId") val userId: String,
    @Json(name = "token") val accessToken: String
)
