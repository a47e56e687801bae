/*
 * Same two keys as ProfileCrossSellPostRequest, but public and non-null; equality compares both.
 */
package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json

data class ProfileCrossSellRequest(

    @Json(name = "targetPassword")
    val targetPassword: String,

    @Json(name = "trackingId")
    val trackingId: String)
