/*
 * Moshi maps the pending-matches JSON onto this class by the @Json key names. Only maxResults is
 * nullable; totalItems, the three eligibility flags and items are declared non-null.
 */
package com.aa.swipe.network.legacy.matches

import com.squareup.moshi.Json

data class MatchesPresentationMatchedByUsGetAvailablePendingMatchesGetResponse(
  @Json(name = "maxResults")
  val maxResults: Int?,
  @Json(name = "totalItems")
  val totalItems: Int,
  @Json(name = "hasOptedIn")
  val hasOptedIn: Boolean,
  @Json(name = "hasEnrolled")
  val hasEnrolled: Boolean,
  @Json(name = "isEligible")
  val isEligible: Boolean,
  @Json(name = "items")
  val items: List<MatchesPresentationMatchedByUsGetAvailablePendingMatchesGetResponseItem>
)
