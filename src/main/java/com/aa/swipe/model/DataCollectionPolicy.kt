/*
 * Holds two optional boolean flags that are read from and written to JSON under the keys
 * "appsFlyer" and "facebook".
 */
package com.aa.swipe.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataCollectionPolicy(
    @Json(name = "appsFlyer") val appsFlyerPolicy: Boolean?,
    @Json(name = "facebook") val facebookPolicy: Boolean?
)
