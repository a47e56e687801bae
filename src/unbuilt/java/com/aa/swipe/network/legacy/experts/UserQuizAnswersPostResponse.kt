package com.aa.swipe.network.legacy.experts

import json.JsonName

/**
 * Every field is declared non-null, including the three lists, which may still be empty;
 * responseTimeInHours is whole hours.
 */
data class UserQuizAnswersPostResponse(
  @JsonName(name = "teamId")
  val teamId: Int,
  @JsonName(name = "teamName")
  val teamName: String,
  @JsonName(name = "expertName")
  val expertName: String,
  @JsonName(name = "about")
  val about: String,
  @JsonName(name = "homeTown")
  val homeTown: String,
  @JsonName(name = "responseTimeInHours")
  val responseTimeInHours: Int,
  @JsonName(name = "specialties")
  val specialties: List<String>,
  @JsonName(name = "interests")
  val interests: List<String>,
  @JsonName(name = "photoUrls")
  val photoUrls: List<String>,
)
