/*
 * Holds one page of matches decoded by Moshi, with non-null paging counts and a nullable
 * maxResults.
 */
package com.aa.swipe.network.legacy.matches

import com.squareup.moshi.Json

data class MatchesPresentationMatchesGetResponse(
  @Json(name = "pageIndex")
  val pageIndex: Int,
  @Json(name = "pageSize")
  val pageSize: Int,
  @Json(name = "maxResults")
  val maxResults: Int?,
  @Json(name = "totalItems")
  val totalItems: Int,
  @Json(name = "items")
  val items: List<MatchesPresentationMatchesGetResponseItem>
)
