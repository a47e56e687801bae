/*
 * Declares the Retrofit endpoints for anonymous, Google and credential login, phone-country
 * lookup, and requesting and validating SMS and two-factor codes. Every call but
 * refreshAuthentication suspends and returns a Response, so a non-2xx status arrives as an
 * unsuccessful Response instead of an exception. loginWithGoogle, getPhoneCountries and
 * refreshAuthentication take no Authorization parameter; the others take the header value from the
 * caller on each call.
 */
package authapi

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
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Sign-in and session endpoints. Every path is under /api/auth, which the token refresh
 * authenticator never retries.
 */
interface AuthApi {
    /**
     * The Authorization value goes out exactly as passed, so the caller builds the full
     * scheme-plus-credential string.
     */
    @POST("/api/auth/anonymous")
    suspend fun loginAnonymously(
        @Header("Authorization") authHeader: String,
        @Body dto: AnonymousLoginDto?,
    ): Response<AnonymousLoginResult>

    /**
     * Takes only the body; no Authorization value is passed through this method.
     */
    @POST("/api/auth/google")
    suspend fun loginWithGoogle(@Body dto: GoogleAuthDto): Response<GoogleAuthResult>

    /**
     * Same header contract as loginAnonymously, but with a non-null credential body.
     */
    @POST("/api/auth/login")
    suspend fun loginAuthenticated(
        @Header("Authorization") authHeader: String,
        @Body dto: AuthenticatedLoginDto,
    ): Response<AuthenticatedLoginResult>

    /**
     * Has neither a header parameter nor a body; the result is the country list for phone sign-in.
     */
    @GET("/api/auth/phonecountries")
    suspend fun getPhoneCountries(): Response<PhoneCountries>

    /**
     * maxResults becomes a query parameter: for example, 3 requests
     * /api/auth/twofactor/methods?maxResults=3.
     */
    @GET("/api/auth/twofactor/methods")
    suspend fun getTwoFactorMethods(
        @Header("Authorization") authHeader: String,
        @Query("maxResults") maxResults: Int,
    ): Response<AuthTwoFactorMethodsResult>

    /** Runs synchronously inside the OkHttp authenticator, hence a Call. */
    @POST("/api/auth/refresh")
    fun refreshAuthentication(@Query("duration") duration: String): Call<AuthenticatedRefreshResult>

    /**
     * Sends the SMS code request; validateSmsCode posts the entered code to the sms/validate path.
     */
    @POST("/api/auth/sms/request")
    suspend fun requestSmsCode(
        @Header("Authorization") authHeader: String,
        @Body dto: RequestSmsCodeDto,
    ): Response<RequestSmsCodeResult>

    /**
     * Requests a code for a two-factor method; validateTwoFactorCode checks it.
     */
    @POST("/api/auth/twofactor/request")
    suspend fun requestTwoFactorCode(
        @Header("Authorization") authHeader: String,
        @Body dto: RequestTwoFactorCodeDto,
    ): Response<AuthRequestTwoFactorCodeResult>

    @POST("/api/auth/sms/validate")
    suspend fun validateSmsCode(
        @Header("Authorization") authHeader: String,
        @Body dto: ValidateSmsCodeDto,
    ): Response<ValidateSmsCodeResult>

    /**
     * Response<Void> carries no body, so success is read from the status code alone.
     */
    @POST("/api/auth/twofactor/validate")
    suspend fun validateTwoFactorCode(
        @Header("Authorization") authHeader: String,
        @Body dto: ValidateTwoFactorCodeDto,
    ): Response<Void>
}
