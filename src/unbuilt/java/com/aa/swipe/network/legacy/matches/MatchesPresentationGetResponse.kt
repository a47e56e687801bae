package com.aa.swipe.network.legacy.matches

import json.JsonName

/**
 * Top-level matches payload. Only matches and expertConversations are non-null; the coaching,
 * date-detail and matched-by-us sections can be null.
 */
data class MatchesPresentationGetResponse(
  @JsonName(name = "matches")
  val matches: MatchesPresentationMatchesGetResponse,
  @JsonName(name = "coachingSubscriptionStatus")
  val coachingSubscriptionStatus: MatchesPresentationCoachingSubscriptionStatusGetResponse?,
  @JsonName(name = "expertConversations")
  val expertConversations: List<MatchesPresentationExpertConversation>,
  @JsonName(name = "dateDetailsStatus")
  val dateDetailsStatus: MatchesPresentationProfilesDateDetailStatusGetResponse?,
  @JsonName(name = "matchedByUsMatches")
  val matchedByUsMatches: MatchesPresentationMatchedByUsGetAvailablePendingMatchesGetResponse?
)
