package com.aa.swipe.network.legacy.instagram

import media.UserMediaFetchStatus
import json.JsonName

/**
 * userMediaFetchStatus and maxResults may be null; totalItems, items and the three page fields are
 * required.
 */
data class InstagramUserMediaGetResponse(
  @JsonName(name = "userMediaFetchStatus")
  val userMediaFetchStatus: UserMediaFetchStatus?,
  @JsonName(name = "maxResults")
  val maxResults: Int?,
  @JsonName(name = "totalItems")
  val totalItems: Int,
  @JsonName(name = "items")
  val items: List<InstagramUserMediaGetResponseItem>,
  @JsonName(name = "pageIndex")
  val pageIndex: Int,
  @JsonName(name = "pageSize")
  val pageSize: Int,
  @JsonName(name = "pageOffset")
  val pageOffset: Int
)
