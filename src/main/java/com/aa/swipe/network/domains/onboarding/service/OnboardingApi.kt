/*
 * Retrofit interface for the onboarding calls: checking credentials, age and first name before
 * registration, registering the account, and reading and posting the survey and the email opt-in.
 * OnboardingService wraps each call in execute. Calls typed Response<Void> return no body, so only
 * their status counts.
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
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

interface OnboardingApi {
    /**
     * Answers whether the email is free and, if not, which error types apply.
     */
    @POST("/api/onboarding/validate/credentials")
    suspend fun validateCredentials(@Body dto: ValidateCredentialsDto): Response<ValidateCredentialsResult>

    @POST("/api/onboarding/validate/age")
    suspend fun validateAge(@Body dto: ValidateAgeDto): Response<Void>

    @POST("/api/onboarding/validate/firstname")
    suspend fun validateFirstName(@Body dto: ValidateFirstNameDto): Response<Void>

    /**
     * Answers with the new user id and the platform token that signs the user in.
     */
    @POST("/api/onboarding/register")
    suspend fun registerAccount(@Body dto: AccountRegistrationDto): Response<AccountRegistrationResult>

    /**
     * GET and POST share this path; the GET returns the answers to offer.
     */
    @GET("/api/onboarding/survey")
    suspend fun getSurvey(): Response<SurveyAnswerResult>

    @POST("/api/onboarding/survey")
    suspend fun postSurvey(@Body dto: PostSurveyDto): Response<Void>

    @PUT("/api/onboarding/emailoptin")
    suspend fun updateEmailOptIn(@Body dto: EmailOptInDto): Response<Void>
}
