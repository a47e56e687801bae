/*
 * Gathers the matches screen payload that Moshi decodes. The matches and expertConversations
 * fields are non-null, while the coaching, date detail and matched-by-us parts are nullable.
 */
package com.aa.swipe.network.legacy.matches

import com.squareup.moshi.Json

data class MatchesPresentationGetResponse(
  @Json(name = "matches")
  val matches: MatchesPresentationMatchesGetResponse,
  @Json(name = "coachingSubscriptionStatus")
  val coachingSubscriptionStatus: MatchesPresentationCoachingSubscriptionStatusGetResponse?,
  @Json(name = "expertConversations")
  val expertConversations: List<MatchesPresentationExpertConversation>,
  @Json(name = "dateDetailsStatus")
  val dateDetailsStatus: MatchesPresentationProfilesDateDetailStatusGetResponse?,
  @Json(name = "matchedByUsMatches")
  val matchedByUsMatches: MatchesPresentationMatchedByUsGetAvailablePendingMatchesGetResponse?
)
