package com.aa.swipe.network.legacy.matches

import json.JsonName

/**
 * Every string field, userId included, can be null, so consumers must guard them; isNew and
 * numDaysLeftForExpiry are non-null.
 */
data class MatchesPresentationMatchedByUsGetAvailablePendingMatchesGetResponseItem(
  @JsonName(name = "userId")
  val userId: String?,
  @JsonName(name = "firstName")
  val firstName: String?,
  @JsonName(name = "primaryPhotoUri")
  val primaryPhotoUri: String?,
  @JsonName(name = "trackingId")
  val trackingId: String?,
  @JsonName(name = "isNew")
  val isNew: Boolean,
  @JsonName(name = "profileText")
  val profileText: String?,
  @JsonName(name = "messageReceivedText")
  val messageReceivedText: String?,
  @JsonName(name = "numDaysLeftForExpiry")
  val numDaysLeftForExpiry: Int
)
