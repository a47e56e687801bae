/*
 * Moshi maps the outcome for one posted photo: its index, whether it was added, and a nullable id
 * and error code.
 */
package com.aa.swipe.network.legacy.photos

import com.squareup.moshi.Json

data class UserPhotosV2PostResponseItem(
    @Json(name = "id") val id: String?,
    @Json(name = "index") val index: Int,
    @Json(name = "wasPhotoAdded") val wasPhotoAdded: Boolean,
    @Json(name = "errorCode") val errorCode: Int?
)
