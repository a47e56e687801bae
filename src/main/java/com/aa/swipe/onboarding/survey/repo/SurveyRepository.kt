/*
 * Fetches the onboarding survey through OnboardingService after a fixed 250 ms suspension, and
 * posts answers back to the same service one at a time.
 */
package com.aa.swipe.onboarding.survey.repo

import com.aa.swipe.network.domains.onboarding.dto.PostSurveyDto
import com.aa.swipe.network.domains.onboarding.dto.SurveyQuestionDto
import com.aa.swipe.network.domains.onboarding.model.SurveyAnswer
import com.aa.swipe.network.domains.onboarding.model.SurveyAnswerResult
import com.aa.swipe.network.domains.onboarding.service.OnboardingService
import com.aa.swipe.network.retrofit.ApiResponse
import kotlinx.coroutines.delay

class SurveyRepository(
    private val onboardingService: OnboardingService,
) {
    suspend fun fetchSurveyResult(): ApiResponse<SurveyAnswerResult> {
        delay(250)
        return onboardingService.getSurvey()
    }
    suspend fun submitSurveyAnswer(questionId: Int?, dto: SurveyAnswer): ApiResponse<Void> {
        // Wraps the single answer in a body with one question and one answer; a null questionId is
        // passed through unchanged.
        val postSurvey = PostSurveyDto(listOf(SurveyQuestionDto(questionId, listOf(dto))))
        return onboardingService.postSurvey(postSurvey)
    }
}
