/*
 * Request body naming the user to block, serialized as userId.
 */
package com.aa.swipe.network.domains.interactions.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlockUserDto(@Json(name = "userId") val userId: String)
