/*
 * Wraps each MatchInteractionsApi call in execute and passes the arguments through unchanged.
 * Every write except markAsViewed passes true to execute: the three decisions, the rewind, block,
 * unblock, report, unmatch, sending a message and setting consent. The reads use its default.
 * Calls with no body in the answer are typed ApiResponse<Void?>.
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
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseApiRepository
import com.squareup.moshi.Moshi
import javax.inject.Provider

/** Service for the decisions on other users (like, pass, super like, rewind), blocks, reports and messages to matches. */
class MatchInteractionsService(
    api: Provider<MatchInteractionsApi>,
    moshi: Moshi,
) : BaseApiRepository<MatchInteractionsApi>(api, moshi) {

    /**
     * A like, posted to the likes endpoint.
     */
    suspend fun registerLike(dto: RegisterDecisionDto): ApiResponse<RegisterDecisionResult> =
        execute(true) { api.postLike(dto) }

    /**
     * Despite its general name, this posts to the dislikes endpoint, so it records only a pass.
     */
    suspend fun registerDecision(dto: RegisterDecisionDto): ApiResponse<RegisterDecisionResult> =
        execute(true) { api.postDislike(dto) }

    /**
     * A super like, posted to the likesplus endpoint.
     */
    suspend fun registerSuperLike(dto: RegisterDecisionDto): ApiResponse<RegisterDecisionResult> =
        execute(true) { api.postLikePlus(dto) }

    /**
     * Sends the rewind request for a passed user unchanged.
     */
    suspend fun userDislikesRewind(dto: UserDislikesRewindRequestDto): ApiResponse<UserDislikesRewind> =
        execute(true) { api.postDislikesRewind(dto) }

    suspend fun blockUser(dto: BlockUserDto): ApiResponse<Void?> = execute(true) { api.postBlock(dto) }

    /**
     * Takes the bare user id, which fills the path of the delete call; unmatchUser below works the
     * same way.
     */
    suspend fun unblockUser(userId: String): ApiResponse<Void?> = execute(true) { api.deleteBlock(userId) }

    suspend fun reportUser(dto: ReportUserDto): ApiResponse<Void?> = execute(true) { api.postReport(dto) }

    suspend fun unmatchUser(userId: String): ApiResponse<Void?> = execute(true) { api.deleteMatch(userId) }

    /**
     * The only write in this class that does not pass true to execute.
     */
    suspend fun markAsViewed(dto: MarkAsViewedDto): ApiResponse<Void?> = execute { api.postProfileView(dto) }

    /**
     * The result type is nullable MatchMessage, so callers must check for its absence.
     */
    suspend fun sendMessage(dto: SendMessageDto): ApiResponse<MatchMessage?> = execute(true) { api.postMessage(dto) }

    suspend fun messageConsent(): ApiResponse<MessageConsentResponse> = execute { api.getMessageConsent() }

    /**
     * Passes categoryId, consentId and the accepted flag straight through to the PUT call.
     */
    suspend fun setMessageConsent(categoryId: String, consentId: String, accepted: Boolean): ApiResponse<Void?> =
        execute(true) { api.putMessageConsent(categoryId, consentId, accepted) }

    /**
     * Fetches the phrase list with execute's default handling.
     */
    suspend fun offensivePhrases(): ApiResponse<OffensivePhrases> = execute { api.getOffensivePhrases() }

    suspend fun swlyConsumableStatus(): ApiResponse<SwlyConsumable> = execute { api.getSwlyConsumableStatus() }

    /**
     * Arguments go through in the API's query order, and a null viewedSince or maxResults is left
     * out of the request.
     */
    suspend fun popularUsers(
        matchType: String,
        viewedSince: String?,
        includeRtsySummaries: Boolean,
        maxResults: Int?,
        pageIndex: Int,
        pageSize: Int,
        pageOffset: Int,
    ): ApiResponse<PopularUsers> =
        execute { api.getPopularUsers(matchType, viewedSince, includeRtsySummaries, maxResults, pageIndex, pageSize, pageOffset) }
}
