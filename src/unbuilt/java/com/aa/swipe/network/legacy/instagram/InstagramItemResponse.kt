package com.aa.swipe.network.legacy.instagram

import json.JsonName

/**
 * All fields are nullable; only cannotConnectReason is a var and can be reassigned after
 * construction.
 */
data class InstagramItemResponse(
  @JsonName(name = "instagramUsername")
  val instagramUsername: String?,
  @JsonName(name = "userId")
  val userId: String?,
  @JsonName(name = "hasConnected")
  val hasConnected: Boolean?,
  @JsonName(name = "cannotConnectReason")
  var cannotConnectReason: Int?
)
