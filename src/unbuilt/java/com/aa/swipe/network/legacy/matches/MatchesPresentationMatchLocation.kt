package com.aa.swipe.network.legacy.matches

import json.JsonName

/**
 * displayName is nullable, so callers need a fallback when it is absent.
 */
data class MatchesPresentationMatchLocation(
  @JsonName(name = "displayName")
  val displayName: String?
)
