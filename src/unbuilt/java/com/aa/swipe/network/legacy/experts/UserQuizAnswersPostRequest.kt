package com.aa.swipe.network.legacy.experts

import quiz.DatingLifeChangeAnswer
import quiz.RightMatchAnswer
import quiz.SeekPersonalityAnswer
import json.JsonName

/**
 * Every answer field is nullable, so a request may carry any subset of answers, including none.
 */
data class UserQuizAnswersPostRequest(
  @JsonName(name = "answerDatingLifeChange")
  val answerDatingLifeChange: DatingLifeChangeAnswer?,
  @JsonName(name = "answerRightMatch")
  val answerRightMatch: RightMatchAnswer?,
  @JsonName(name = "answerSeekPersonality")
  val answerSeekPersonality: SeekPersonalityAnswer?,
  @JsonName(name = "answerText")
  val answerText: String?,
)
