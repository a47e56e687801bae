/*
 * Response that Moshi parses into team and expert profile data: names, free text, a response time
 * in hours, and string lists.
 */
package com.aa.swipe.network.legacy.experts

import com.squareup.moshi.Json

/**
 * Every property is a non-nullable val, so no field in this type is optional.
 */
data class UserQuizAnswersPostResponse(
  @Json(name = "teamId")
  val teamId: Int,
  @Json(name = "teamName")
  val teamName: String,
  @Json(name = "expertName")
  val expertName: String,
  @Json(name = "about")
  val about: String,
  @Json(name = "homeTown")
  val homeTown: String,
  @Json(name = "responseTimeInHours")
  val responseTimeInHours: Int,
  @Json(name = "specialties")
  val specialties: List<String>,
  @Json(name = "interests")
  val interests: List<String>,
  @Json(name = "photoUrls")
  val photoUrls: List<String>,
)
