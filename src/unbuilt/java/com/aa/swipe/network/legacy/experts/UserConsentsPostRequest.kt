package com.aa.swipe.network.legacy.experts

import json.JsonName

/**
 * Request body with only documentVersion, a non-null Int, so a version must be given.
 */
data class UserConsentsPostRequest(
  @JsonName(name = "documentVersion")
  val documentVersion: Int,
)
