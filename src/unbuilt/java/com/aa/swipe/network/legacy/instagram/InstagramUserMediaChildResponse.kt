package com.aa.swipe.network.legacy.instagram

import media.MediaType
import json.JsonName

/**
 * mediaId and both URIs may be null, but mediaType is required.
 */
data class InstagramUserMediaChildResponse(
  @JsonName(name = "mediaId")
  val mediaId: String?,
  @JsonName(name = "mediaUri")
  val mediaUri: String?,
  @JsonName(name = "thumbnailUri")
  val thumbnailUri: String?,
  @JsonName(name = "mediaType")
  val mediaType: MediaType
)
