/*
 * Exposes the account endpoints of AccountApi as suspend calls that return an ApiResponse instead
 * of throwing. Every method hands one AccountApi call to execute from BaseApiRepository, which
 * turns the Retrofit response, HTTP error or connection failure into that result. Calls that
 * change account state pass true, so a failed connection sends them one more time. Reads and the
 * selfie session request fail at once.
 */
package com.aa.swipe.network.domains.profile.service

import com.aa.swipe.network.domains.onboarding.model.UserAccountInfo
import com.aa.swipe.network.domains.profile.dto.RegistrationLocationDto
import com.aa.swipe.network.domains.profile.dto.SelfieVerificationRequest
import com.aa.swipe.network.domains.profile.dto.SelfieVerificationResponse
import com.aa.swipe.network.domains.profile.dto.SelfieVerificationSessionResponse
import com.aa.swipe.network.domains.profile.dto.UpdateEmailDto
import com.aa.swipe.network.domains.profile.dto.UserCertificationsResponse
import com.aa.swipe.network.domains.profile.dto.UserSettingsUpdateDto
import com.aa.swipe.network.domains.profile.model.UserSettings
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseApiRepository
import com.squareup.moshi.Moshi
import javax.inject.Provider
import profileapi.AccountApi

/** Service for the account calls (account info, e-mail, registration place, certifications, selfie verification). */
class ProfileService(
    api: Provider<AccountApi>,
    moshi: Moshi,
) : BaseApiRepository<AccountApi>(api, moshi) {

    /**
     * Read without retry; maxResults is passed on unchanged, null included.
     */
    suspend fun fetchUserAccountInfo(maxResults: Int?): ApiResponse<UserAccountInfo> = execute { api.getUserAccountInfo(maxResults) }

    /**
     * The address is wrapped in UpdateEmailDto; a success carries no body, since the type is Void.
     */
    suspend fun updateEmailAddress(email: String): ApiResponse<Void> = execute(true) { api.updateEmail(UpdateEmailDto(email)) }

    /** Submits the profile, which sends the verification e-mail again. */
    suspend fun resendEmailVerification(): ApiResponse<Void> = execute(true) { api.submitProfile() }

    suspend fun updateRegistrationLocation(dto: RegistrationLocationDto): ApiResponse<Void> =
        execute(true) { api.postRegistrationLocation(dto) }

    suspend fun fetchUserCertifications(maxResults: Int?, userId: String, privateView: Boolean?): ApiResponse<UserCertificationsResponse> =
        execute { api.getUserCertifications(maxResults, userId, privateView) }

    suspend fun fetchSelfieVerificationSession(): ApiResponse<SelfieVerificationSessionResponse> =
        execute { api.createSelfieVerificationSession() }

    /**
     * Retried once on a connection failure, like every call here that passes true.
     */
    suspend fun submitSelfieVerification(request: SelfieVerificationRequest): ApiResponse<SelfieVerificationResponse> =
        execute(true) { api.initiateSelfieVerification(request) }

    suspend fun updateUserSettings(body: List<UserSettingsUpdateDto>): ApiResponse<Void> = execute(true) { api.updateUserSettings(body) }

    suspend fun fetchUserSettings(): ApiResponse<UserSettings> = execute { api.getUserSettings() }
}
