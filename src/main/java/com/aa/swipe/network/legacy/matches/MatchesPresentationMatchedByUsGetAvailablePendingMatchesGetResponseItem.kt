/*
 * Describes one pending match as Moshi decodes it. The string fields such as userId and
 * primaryPhotoUri may be null, while isNew and numDaysLeftForExpiry are non-null primitives.
 */
package com.aa.swipe.network.legacy.matches

import com.squareup.moshi.Json

data class MatchesPresentationMatchedByUsGetAvailablePendingMatchesGetResponseItem(
  @Json(name = "userId")
  val userId: String?,
  @Json(name = "firstName")
  val firstName: String?,
  @Json(name = "primaryPhotoUri")
  val primaryPhotoUri: String?,
  @Json(name = "trackingId")
  val trackingId: String?,
  @Json(name = "isNew")
  val isNew: Boolean,
  @Json(name = "profileText")
  val profileText: String?,
  @Json(name = "messageReceivedText")
  val messageReceivedText: String?,
  @Json(name = "numDaysLeftForExpiry")
  val numDaysLeftForExpiry: Int
)
