/*
 * Wraps the authentication endpoints of AuthApi (anonymous, Google and authenticated login, phone
 * countries, two-factor methods, SMS and two-factor codes, session refresh) for callers that want
 * typed results. Each suspend method passes its arguments unchanged to the matching AuthApi method
 * inside execute from BaseApiRepository, so callers get an ApiResponse of the result model.
 * Callers build and pass in the auth header string themselves. refreshAuthentication is the one
 * method that returns a raw Retrofit Call, which the caller must run itself.
 */
package com.aa.swipe.network.domains.auth.service

import retrofit2.Call
import javax.inject.Provider
import authapi.AuthApi
import com.squareup.moshi.Moshi
import com.aa.swipe.network.domains.auth.dto.AnonymousLoginDto
import com.aa.swipe.network.domains.auth.dto.AuthenticatedLoginDto
import com.aa.swipe.network.domains.auth.dto.RequestSmsCodeDto
import com.aa.swipe.network.domains.auth.dto.RequestTwoFactorCodeDto
import com.aa.swipe.network.domains.auth.dto.ValidateSmsCodeDto
import com.aa.swipe.network.domains.auth.dto.ValidateTwoFactorCodeDto
import com.aa.swipe.network.domains.auth.model.AnonymousLoginResult
import com.aa.swipe.network.domains.auth.model.AuthRequestTwoFactorCodeResult
import com.aa.swipe.network.domains.auth.model.AuthTwoFactorMethodsResult
import com.aa.swipe.network.domains.auth.model.AuthenticatedLoginResult
import com.aa.swipe.network.domains.auth.model.AuthenticatedRefreshResult
import com.aa.swipe.network.domains.auth.model.GoogleAuthDto
import com.aa.swipe.network.domains.auth.model.GoogleAuthResult
import com.aa.swipe.network.domains.auth.model.PhoneCountries
import com.aa.swipe.network.domains.auth.model.RequestSmsCodeResult
import com.aa.swipe.network.domains.auth.model.ValidateSmsCodeResult
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseApiRepository

/**
 * The Provider and Moshi go straight to BaseApiRepository, which supplies the api and execute used
 * by every method here; this class keeps no state of its own.
 */
class AuthService(
    api: Provider<AuthApi>,
    moshi: Moshi,
) : BaseApiRepository<AuthApi>(api, moshi) {
    /**
     * Of all the request bodies here, only this dto is nullable, and a null is forwarded to the
     * api as is.
     */
    suspend fun loginAnonymously(
        authHeader: String,
        dto: AnonymousLoginDto?,
    ): ApiResponse<AnonymousLoginResult> =
        execute { api.loginAnonymously(authHeader, dto) }

    /**
     * Takes no auth header, like getPhoneCountries, so it can run before any session exists.
     */
    suspend fun loginWithGoogle(dto: GoogleAuthDto): ApiResponse<GoogleAuthResult> =
        execute { api.loginWithGoogle(dto) }

    suspend fun loginAuthenticated(
        authHeader: String,
        dto: AuthenticatedLoginDto,
    ): ApiResponse<AuthenticatedLoginResult> =
        execute { api.loginAuthenticated(authHeader, dto) }

    suspend fun getPhoneCountries(): ApiResponse<PhoneCountries> =
        execute { api.getPhoneCountries() }

    /**
     * maxResults defaults to 1, so a caller that leaves it out asks for a single method; any value
     * given is passed on unchecked.
     */
    suspend fun getTwoFactorMethods(
        authHeader: String,
        maxResults: Int = 1,
    ): ApiResponse<AuthTwoFactorMethodsResult> = execute { api.getTwoFactorMethods(authHeader, maxResults) }

    /**
     * Unlike every other call here, this one is not wrapped in safeApiCall and is not suspend: the
     * caller gets the Call from api as is. The duration is sent as its decimal string, so 3600
     * goes out as "3600".
     */
    fun refreshAuthentication(duration: Long): Call<AuthenticatedRefreshResult> {
        return api.refreshAuthentication(duration.toString())
    }

    suspend fun requestSmsCode(
        authHeader: String,
        dto: RequestSmsCodeDto,
    ): ApiResponse<RequestSmsCodeResult> = execute { api.requestSmsCode(authHeader, dto) }

    suspend fun requestTwoFactorCode(
        authHeader: String,
        dto: RequestTwoFactorCodeDto,
    ): ApiResponse<AuthRequestTwoFactorCodeResult> = execute { api.requestTwoFactorCode(authHeader, dto) }

    suspend fun validateSmsCode(
        authHeader: String,
        dto: ValidateSmsCodeDto,
    ): ApiResponse<ValidateSmsCodeResult> = execute { api.validateSmsCode(authHeader, dto) }

    /**
     * The result type is Void?, so a success carries no body to read and the caller learns only
     * what the ApiResponse itself reports.
     */
    suspend fun validateTwoFactorCode(
        authHeader: String,
        dto: ValidateTwoFactorCodeDto,
    ): ApiResponse<Void?> = execute { api.validateTwoFactorCode(authHeader, dto) }
}
