/*
 * Request body that Moshi serializes from three typed quiz answers plus free text, each of them
 * nullable.
 */
package com.aa.swipe.network.legacy.experts

import quiz.DatingLifeChangeAnswer
import quiz.RightMatchAnswer
import quiz.SeekPersonalityAnswer
import com.squareup.moshi.Json

/**
 * Any field may be null; whether Moshi writes a null or leaves the field out depends on the
 * adapter's serializeNulls setting.
 */
data class UserQuizAnswersPostRequest(
  @Json(name = "answerDatingLifeChange")
  val answerDatingLifeChange: DatingLifeChangeAnswer?,
  @Json(name = "answerRightMatch")
  val answerRightMatch: RightMatchAnswer?,
  @Json(name = "answerSeekPersonality")
  val answerSeekPersonality: SeekPersonalityAnswer?,
  @Json(name = "answerText")
  val answerText: String?,
)
