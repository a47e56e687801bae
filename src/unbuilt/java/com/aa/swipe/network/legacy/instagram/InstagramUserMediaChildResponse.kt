/*
 * Response entry that Moshi maps to one Instagram media child: its id, media and thumbnail URIs,
 * and type.
 */
package com.aa.swipe.network.legacy.instagram

import media.MediaType
import com.squareup.moshi.Json

/**
 * Only mediaType is non-nullable; the other fields may be null.
 */
data class InstagramUserMediaChildResponse(
  @Json(name = "mediaId")
  val mediaId: String?,
  @Json(name = "mediaUri")
  val mediaUri: String?,
  @Json(name = "thumbnailUri")
  val thumbnailUri: String?,
  @Json(name = "mediaType")
  val mediaType: MediaType
)
