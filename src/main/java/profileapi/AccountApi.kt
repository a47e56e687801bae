/*
 * Declares account, user-settings, selfie-verification and profile-submission calls as Retrofit
 * suspend functions. Each returns a Retrofit Response, so callers check the status code
 * themselves, and calls typed Response<Void> carry no body to read. Some calls pin an
 * Accept-Version header and others send none.
 */
package profileapi

import com.aa.swipe.network.domains.onboarding.model.UserAccountInfo
import com.aa.swipe.network.domains.profile.dto.RegistrationLocationDto
import com.aa.swipe.network.domains.profile.dto.SelfieVerificationRequest
import com.aa.swipe.network.domains.profile.dto.SelfieVerificationResponse
import com.aa.swipe.network.domains.profile.dto.SelfieVerificationSessionResponse
import com.aa.swipe.network.domains.profile.dto.UpdateEmailDto
import com.aa.swipe.network.domains.profile.dto.UpdateUserSettingsAdsDto
import com.aa.swipe.network.domains.profile.dto.UserCertificationsResponse
import com.aa.swipe.network.domains.profile.dto.UserSettingsUpdateDto
import com.aa.swipe.network.domains.profile.model.UserSettings
import com.aa.swipe.network.domains.profile.model.profile.Profile
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface AccountApi {
    @Headers("Accept-Version: 1")
    @PUT("/api/accounts/email")
    suspend fun updateEmail(
        @Body body : UpdateEmailDto
    ) : Response<Void>

    @Headers("Accept-Version: 1")
    @POST("/api/selfprofiles/location")
    suspend fun postRegistrationLocation(
        @Body body: RegistrationLocationDto
    ): Response<Void>

    @POST("/api/users/submitprofile")
    suspend fun submitProfile(): Response<Void>


    /**
     * Each map entry becomes one query parameter, so callers choose the parameter names as well as
     * the values.
     */
    @GET("/api/presentation/profile")
    @Headers("Accept-Version: 1")
    suspend fun getPresentationProfile(
        @QueryMap queryMap: Map<String, String>
    ): Response<Profile>

    @POST("/api/selfieverification/facetec/initiate")
    suspend fun initiateSelfieVerification(
        @Body request: SelfieVerificationRequest
    ): Response<SelfieVerificationResponse>


    /**
     * Retrofit leaves out a query parameter whose value is null, so passing null sends no
     * maxResults.
     */
    @GET("/api/accounts")
    @Headers("Accept-Version: 1")
    suspend fun getUserAccountInfo(
        @Query("maxResults")
        maxResults: Int?
    ): Response<UserAccountInfo>

    @Headers("Accept-Version: 1")
    @PUT("/api/usersettings/displayads")
    suspend fun updateDisplayAds(
        @Body dto: UpdateUserSettingsAdsDto
    ) : Response<Void>

    /**
     * The default empty object lets callers send this POST with a body without building one; its
     * serialized form depends on the configured converter.
     */
    @POST("/api/selfieverification/facetec/createsession")
    suspend fun createSelfieVerificationSession(
        @Body request: Any = Any()
    ): Response<SelfieVerificationSessionResponse>

    /**
     * userId is always sent, while the nullable maxResults and privateView drop out of the URL
     * when null.
     */
    @GET("/api/usercertifications")
    suspend fun getUserCertifications(
        @Query("maxResults") maxResults: Int?,
        @Query("userId") userId: String,
        @Query("privateView") privateView: Boolean?
    ): Response<UserCertificationsResponse>

    @Headers("Accept-Version: 1")
    @PATCH("/api/usersettings")
    suspend fun updateUserSettings(
        @Body
        body: List<UserSettingsUpdateDto>
    ): Response<Void>

    @Headers("Accept-Version: 1")
    @PUT("/api/usersettings/culturecode")
    suspend fun updateCultureCode(
        @Body userSettings: UserSettings?
    ): Response<Void>

    /**
     * This is the only call here that asks for Accept-Version 2; the PUT to culturecode and the
     * PATCH above still use version 1.
     */
    @GET("/api/usersettings")
    @Headers("Accept-Version: 2")
    suspend fun getUserSettings(): Response<UserSettings>
}
