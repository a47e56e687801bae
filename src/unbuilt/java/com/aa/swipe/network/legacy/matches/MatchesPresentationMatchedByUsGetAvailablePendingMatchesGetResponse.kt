package com.aa.swipe.network.legacy.matches

import json.JsonName

/**
 * maxResults can be null, while totalItems, the opt-in, enrollment and eligibility flags, and
 * items are non-null.
 */
data class MatchesPresentationMatchedByUsGetAvailablePendingMatchesGetResponse(
  @JsonName(name = "maxResults")
  val maxResults: Int?,
  @JsonName(name = "totalItems")
  val totalItems: Int,
  @JsonName(name = "hasOptedIn")
  val hasOptedIn: Boolean,
  @JsonName(name = "hasEnrolled")
  val hasEnrolled: Boolean,
  @JsonName(name = "isEligible")
  val isEligible: Boolean,
  @JsonName(name = "items")
  val items: List<MatchesPresentationMatchedByUsGetAvailablePendingMatchesGetResponseItem>
)
