/*
 * Response that Moshi maps to one page of a user's Instagram media, with a fetch status and paging
 * counts.
 */
package com.aa.swipe.network.legacy.instagram

import media.UserMediaFetchStatus
import com.squareup.moshi.Json

/**
 * userMediaFetchStatus and maxResults may be null, while totalItems, the items list and the page
 * index, size and offset are non-nullable.
 */
data class InstagramUserMediaGetResponse(
  @Json(name = "userMediaFetchStatus")
  val userMediaFetchStatus: UserMediaFetchStatus?,
  @Json(name = "maxResults")
  val maxResults: Int?,
  @Json(name = "totalItems")
  val totalItems: Int,
  @Json(name = "items")
  val items: List<InstagramUserMediaGetResponseItem>,
  @Json(name = "pageIndex")
  val pageIndex: Int,
  @Json(name = "pageSize")
  val pageSize: Int,
  @Json(name = "pageOffset")
  val pageOffset: Int
)
