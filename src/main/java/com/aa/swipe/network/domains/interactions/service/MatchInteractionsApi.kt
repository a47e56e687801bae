/*
 * Declares the endpoints behind MatchInteractionsService: the three decisions and the rewind,
 * block and unblock, unmatch, report, profile views, messages, message consent, the
 * offensive-phrase list, the SWLY status and popular users. Like, pass and super like share
 * RegisterDecisionDto and RegisterDecisionResult and differ only in path. Calls typed
 * Response<Void> give the caller no body to read.
 */
package com.aa.swipe.network.domains.interactions.service

import com.aa.swipe.network.domains.interactions.dto.BlockUserDto
import com.aa.swipe.network.domains.interactions.dto.MarkAsViewedDto
import com.aa.swipe.network.domains.interactions.dto.RegisterDecisionDto
import com.aa.swipe.network.domains.interactions.dto.ReportUserDto
import com.aa.swipe.network.domains.interactions.dto.SendMessageDto
import com.aa.swipe.network.domains.interactions.dto.UserDislikesRewindRequestDto
import com.aa.swipe.network.domains.interactions.model.MatchMessage
import com.aa.swipe.network.domains.interactions.model.MessageConsentResponse
import com.aa.swipe.network.domains.interactions.model.OffensivePhrases
import com.aa.swipe.network.domains.interactions.model.PopularUsers
import com.aa.swipe.network.domains.interactions.model.RegisterDecisionResult
import com.aa.swipe.network.domains.interactions.model.SwlyConsumable
import com.aa.swipe.network.domains.interactions.model.UserDislikesRewind
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** Retrofit calls of the interactions (decisions, blocks, reports) that MatchInteractionsService makes. */
interface MatchInteractionsApi {
    /**
     * A like; the result says whether it made a match and what cooldown follows.
     */
    @POST("/api/likes")
    suspend fun postLike(@Body body: RegisterDecisionDto): Response<RegisterDecisionResult>

    /**
     * A pass, with the same body and result types as a like.
     */
    @POST("/api/dislikes")
    suspend fun postDislike(@Body body: RegisterDecisionDto): Response<RegisterDecisionResult>

    /**
     * A super like, sent under the likesplus path.
     */
    @POST("/api/likesplus")
    suspend fun postLikePlus(@Body body: RegisterDecisionDto): Response<RegisterDecisionResult>

    /**
     * Undoes a pass; the answer names the user and whether the rewind happened.
     */
    @POST("/api/dislikes/rewind")
    suspend fun postDislikesRewind(@Body body: UserDislikesRewindRequestDto): Response<UserDislikesRewind>

    /**
     * Block sends the user id in a JSON body, while unblock and unmatch below put it in the path.
     */
    @POST("/api/blocks")
    suspend fun postBlock(@Body body: BlockUserDto): Response<Void>

    /**
     * Retrofit fills the path segment from userId.
     */
    @DELETE("/api/blocks/{userId}")
    suspend fun deleteBlock(@Path("userId") userId: String): Response<Void>

    @DELETE("/api/matches/{userId}")
    suspend fun deleteMatch(@Path("userId") userId: String): Response<Void>

    /**
     * The reason travels as a number, alongside the free-text details.
     */
    @POST("/api/reports")
    suspend fun postReport(@Body body: ReportUserDto): Response<Void>

    /**
     * Records that a profile was viewed, with the body given as MarkAsViewedDto.
     */
    @POST("/api/profileviews")
    suspend fun postProfileView(@Body body: MarkAsViewedDto): Response<Void>

    /**
     * The answer is the stored message with its interaction id, sent date and read state.
     */
    @POST("/api/messages")
    suspend fun postMessage(@Body body: SendMessageDto): Response<MatchMessage>

    /**
     * Lists the consent groups, whose category and consent ids are the values putMessageConsent
     * takes.
     */
    @GET("/api/messageconsent")
    suspend fun getMessageConsent(): Response<MessageConsentResponse>

    /**
     * Both ids fill path segments and accepted goes in the query, e.g.
     * /api/messageconsent/c1/k2?accepted=true.
     */
    @PUT("/api/messageconsent/{categoryId}/{consentId}")
    suspend fun putMessageConsent(
        @Path("categoryId") categoryId: String,
        @Path("consentId") consentId: String,
        @Query("accepted") accepted: Boolean,
    ): Response<Void>

    /**
     * A read with no parameters that returns the full phrase list.
     */
    @GET("/api/offensivephrases")
    suspend fun getOffensivePhrases(): Response<OffensivePhrases>

    /**
     * The status variant, which takes no count.
     */
    @GET("/api/swlyconsumable/status")
    suspend fun getSwlyConsumableStatus(): Response<SwlyConsumable>

    /**
     * A null viewedSince or maxResults is left out of the query. The answer is a plain list of
     * users, with no wrapper.
     */
    @GET("/api/popularusers")
    suspend fun getPopularUsers(
        @Query("matchType") matchType: String,
        @Query("viewedSince") viewedSince: String?,
        @Query("includeRtsySummaries") includeRtsySummaries: Boolean,
        @Query("maxResults") maxResults: Int?,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("pageOffset") pageOffset: Int,
    ): Response<PopularUsers>
}
