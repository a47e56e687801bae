package com.aa.swipe.network.legacy.matches

import json.JsonName

/**
 * One page of matches. Only maxResults is nullable; paging fields and items are non-null.
 */
data class MatchesPresentationMatchesGetResponse(
  @JsonName(name = "pageIndex")
  val pageIndex: Int,
  @JsonName(name = "pageSize")
  val pageSize: Int,
  @JsonName(name = "maxResults")
  val maxResults: Int?,
  @JsonName(name = "totalItems")
  val totalItems: Int,
  @JsonName(name = "items")
  val items: List<MatchesPresentationMatchesGetResponseItem>
)
