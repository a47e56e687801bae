/*
 * Wraps each OnboardingApi call in execute, so callers get an ApiResponse instead of a raw
 * Retrofit Response. The three validations and the survey read use plain execute. Registration,
 * posting the survey and the email opt-in set isNeedRetry. The API comes through a Provider handed
 * to the base class.
 */
package com.aa.swipe.network.domains.onboarding.service

import com.aa.swipe.network.domains.onboarding.dto.AccountRegistrationDto
import com.aa.swipe.network.domains.onboarding.dto.EmailOptInDto
import com.aa.swipe.network.domains.onboarding.dto.PostSurveyDto
import com.aa.swipe.network.domains.onboarding.dto.ValidateAgeDto
import com.aa.swipe.network.domains.onboarding.dto.ValidateCredentialsDto
import com.aa.swipe.network.domains.onboarding.dto.ValidateFirstNameDto
import com.aa.swipe.network.domains.onboarding.model.AccountRegistrationResult
import com.aa.swipe.network.domains.onboarding.model.SurveyAnswerResult
import com.aa.swipe.network.domains.onboarding.model.ValidateCredentialsResult
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseApiRepository
import com.squareup.moshi.Moshi
import javax.inject.Provider

class OnboardingService(
    api: Provider<OnboardingApi>,
    moshi: Moshi,
) : BaseApiRepository<OnboardingApi>(api, moshi) {
    suspend fun validateCredentials(dto: ValidateCredentialsDto): ApiResponse<ValidateCredentialsResult> =
        execute { api.validateCredentials(dto) }

    /**
     * Void responses carry no body; success or failure is read from the ApiResponse alone.
     */
    suspend fun validateAge(dto: ValidateAgeDto): ApiResponse<Void> = execute { api.validateAge(dto) }

    suspend fun validateFirstName(dto: ValidateFirstNameDto): ApiResponse<Void> = execute { api.validateFirstName(dto) }

    /**
     * Sends the whole registration DTO gathered during onboarding in one request, with isNeedRetry
     * set.
     */
    suspend fun registerAccount(dto: AccountRegistrationDto): ApiResponse<AccountRegistrationResult> =
        execute(isNeedRetry = true) { api.registerAccount(dto) }

    suspend fun getSurvey(): ApiResponse<SurveyAnswerResult> = execute { api.getSurvey() }

    suspend fun postSurvey(dto: PostSurveyDto): ApiResponse<Void> = execute(isNeedRetry = true) { api.postSurvey(dto) }

    suspend fun updateEmailOptIn(dto: EmailOptInDto): ApiResponse<Void> = execute(isNeedRetry = true) { api.updateEmailOptIn(dto) }
}
