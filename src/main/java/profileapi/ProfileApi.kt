/*
 * Declares the profile, search, sticker, top spot, legal consent and account-deletion calls as
 * Retrofit suspend functions, each returning a Response the caller must check. Attribute lists
 * come in pairs: a GET returns ProfileSettingResponse and a PUT on the same path replaces them
 * with a list of ProfileSettingDTO. Paths with a leading slash resolve from the host root, while
 * the few without one resolve relative to the base URL's path.
 */
package profileapi

import com.aa.swipe.api.dto.SearchUsersDTO
import com.aa.swipe.model.User
import com.aa.swipe.network.domains.legalconsent.model.LegalConsentsGetResponse
import com.aa.swipe.network.domains.legalconsent.model.LegalConsentsPostRequest
import com.aa.swipe.network.domains.onboarding.ProfileEditSelfEssayDTO
import com.aa.swipe.network.domains.profile.dto.TopSpotStatusRequestDto
import com.aa.swipe.network.legacy.accounts.AccountsDeleteEligibilityStatusResponse
import com.aa.swipe.network.domains.profile.model.BirthdateResponse
import com.aa.swipe.network.domains.profile.model.SearchResult
import com.aa.swipe.network.domains.profile.model.filters.SearchFiltersResult
import com.aa.swipe.network.domains.profile.model.setting.EditSelfProfilesDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingResponse
import com.aa.swipe.network.domains.profile.model.setting.SelectPromptsResponse
import com.aa.swipe.network.domains.profile.model.sticker.StickerDTO
import com.aa.swipe.network.domains.profile.model.sticker.StickerResponse
import com.aa.swipe.network.domains.profile.model.topspot.TopSpotStatusResult
import com.aa.swipe.network.domains.profile.model.topspot.TopSpotSummary
import com.aa.swipe.sticker.bottomsheet.model.StickerProfileSearchDTO
import app.profile.settings2.ProfileSettingUsage
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ProfileApi {

    @PUT("/api/affinity/profile/selfattributes")
    suspend fun updateSelfAttributes(
        @Body
        attributes: List<ProfileSettingDTO>
    ): Response<Void>


    @POST("/api/selfessays")
    suspend fun createSelfEssays(
        @Body
        profileEssays: ProfileEditSelfEssayDTO
    ): Response<Void>

    @GET("api/affinity/socialprofile/seekattributes")
    suspend fun getSocialSeekAttributes(): Response<ProfileSettingResponse>

    @GET("/api/accounts/birthdate")
    suspend fun getBirthdate(): Response<BirthdateResponse>

    @GET("/api/legalconsents")
    suspend fun getLegalConsents(
        @Query("maxResults") maxResults: Int,
        @Query("documentType") documentType: Int?
    ): Response<LegalConsentsGetResponse>

    /**
     * Only the two search calls send both geo headers; getUser sends X-Requires-Geo alone.
     */
    @Headers(
        "X-Requires-Geo: true",
        "X-Allows-Geo-Update: true"
    )
    @POST("/api/affinity/search/swiperstack")
    suspend fun searchSwiperStack(
        @Body
        searchUsersDTO: SearchUsersDTO
    ): Response<SearchResult>

    /**
     * This POST and getTopSpotStatus hit the same path; this one sends a TopSpotStatusRequestDto
     * body, and the other sends none.
     */
    @POST("/api/topspot/status")
    suspend fun postTopSpotStatusRequest(
        @Body
        request: TopSpotStatusRequestDto
    ): Response<TopSpotStatusResult>

    @GET("api/affinity/profile/seekattributes")
    suspend fun getSeekAttributes(): Response<ProfileSettingResponse>

    /**
     * Returns no body; getAccountDeleteEligibility reads the eligibility status through a separate
     * call.
     */
    @DELETE("/api/accounts")
    suspend fun deleteAccount() : Response<Void>

    @GET("/api/affinity/search/filters")
    suspend fun getSearchFilters(): Response<SearchFiltersResult>

    @PUT("api/affinity/profile/seekattributes")
    suspend fun updateSeekAttributes(
        @Body
        attributes: List<ProfileSettingDTO>
    ): Response<Void>

    /**
     * Unlike createSelfEssays, the update also names the attributeType as a query parameter
     * alongside the body.
     */
    @PUT("/api/selfessays")
    suspend fun updateSelfEssays(
        @Query("attributeType")
        attributeType: Int,
        @Body
        profileEssays: ProfileEditSelfEssayDTO
    ): Response<Void>

    @GET("/api/affinity/profile/selfattributes")
    suspend fun getSelfAttributes(): Response<ProfileSettingResponse>


    @POST("/api/legalconsents")
    suspend fun postLegalConsent(
        @Body request: LegalConsentsPostRequest
    ): Response<Void>


    @GET("/api/accounts/deleteEligibilityStatus")
    suspend fun getAccountDeleteEligibility(): Response<AccountsDeleteEligibilityStatusResponse>

    /**
     * Retrofit repeats attributeIds once per list element, so ids 3 and 7 give
     * attributeIds=3&attributeIds=7; getAttributesConfig and getAttributesConfigForUsage query the
     * same path.
     */
    @GET("/api/affinity/profile/attributesconfig")
    suspend fun getAttributesConfigByIds(
        @Query("attributeIds")
        ids: List<Int>
    ): Response<ProfileSettingResponse>

    /**
     * The id replaces {id} in the path, URL-encoded by Retrofit, and the body is a list of edits
     * sent as one PATCH.
     */
    @PATCH("/api/selfprofiles/{id}")
    suspend fun updateSelfProfile(
        @Path("id")
        id: String,
        @Body
        profiles: List<EditSelfProfilesDTO>
    ): Response<Void>

    @Headers(
        "X-Requires-Geo: true",
        "X-Allows-Geo-Update: true"
    )
    @POST("/api/affinity/search/sticker")
    suspend fun searchStickers(
        @Body
        stickerProfileSearchDTO: StickerProfileSearchDTO
    ): Response<SearchResult>

    @PUT("api/affinity/socialprofile/seekattributes")
    suspend fun updateSocialSeekAttributes(
        @Body
        attributes: List<ProfileSettingDTO>
    ): Response<Void>

    @POST("/api/topspot/status")
    suspend fun getTopSpotStatus(): Response<TopSpotStatusResult>

    @GET("/api/affinity/profile/attributesconfig")
    suspend fun getAttributesConfig(): Response<ProfileSettingResponse>

    @PUT("/api/affinity/profile/stickers")
    suspend fun updateStickers(
        @Body
        stickers: StickerDTO
    ): Response<Void>

    @GET("/api/affinity/stickersconfig")
    suspend fun getStickersConfig(): Response<StickerResponse>

    /**
     * isPrivateView defaults to false and so is always sent, while includeInteractionHistory and
     * intent are left out when null. The Kotlin name includeInteractionHistory maps to the
     * includeInteractionSummary query key.
     */
    @GET("/api/affinity/profile")
    @Headers("X-Requires-Geo: true")
    suspend fun getUser(
        @Query("userId")
        userId: String,
        @Query("isPrivateView")
        isPrivateView: Boolean = false,
        @Query("includeInteractionSummary")
        includeInteractionHistory: Boolean? = null,
        @Query("intent")
        intent: Int? = null
    ): Response<User>

    @DELETE("/api/affinity/profile/stickers")
    suspend fun deleteStickers(): Response<Void>

    /**
     * A null usage leaves the parameter out, which makes this the same request as
     * getAttributesConfig.
     */
    @GET("/api/affinity/profile/attributesconfig")
    suspend fun getAttributesConfigForUsage(
        @Query("usage")
        usage: ProfileSettingUsage?
    ): Response<ProfileSettingResponse>

    @GET("/api/affinity/profile/promptsconfig")
    suspend fun getPromptsConfig(): Response<SelectPromptsResponse>

    @GET("/api/affinity/topspotsummaryconfig")
    suspend fun getTopSpotSummaryConfig(): Response<TopSpotSummary>
}
