/*
 * Response that Moshi maps to an account's Instagram link state; every field is nullable.
 */
package com.aa.swipe.network.legacy.instagram

import com.squareup.moshi.Json

/**
 * Only cannotConnectReason is a var, so it alone can be reassigned after parsing.
 */
data class InstagramItemResponse(
  @Json(name = "instagramUsername")
  val instagramUsername: String?,
  @Json(name = "userId")
  val userId: String?,
  @Json(name = "hasConnected")
  val hasConnected: Boolean?,
  @Json(name = "cannotConnectReason")
  var cannotConnectReason: Int?
)
