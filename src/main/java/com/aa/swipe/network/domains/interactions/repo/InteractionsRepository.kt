/*
 * Translates app-level interaction requests (blocking, reporting, swipes, messages, notes,
 * connections and popular users) into calls on two remote services, wrapping arguments in request
 * DTOs and handing back their ApiResponse. Most methods run on the caller's coroutine context;
 * isSwlyConsumableAvailable, getSwlyConsumable, getPowerBoostInterstitial and registerDecision
 * switch to the provider's IO context first. registerDecision does more than forward: after the
 * network call it builds and dispatches an analytics event from the EventInfoDTO and resets the
 * member's swipe cooldown from the response. getPopularUsers turns its epoch-millis argument into
 * a UTC string through formatViewedSince before calling the service.
 */
package com.aa.swipe.network.domains.interactions.repo

import messaging.ChatType
import types.ConnectionType
import messaging.MessageDirection
import messaging.MessageType
import pagination.PaginationType

import rewind.OriginType

import events.AnalyticsEventBuilder

import app.dispatchers.DispatcherProvider
import app.premium.ratecard.SourceOrigin
import app.swipe.SwipeDecision

import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.api.dto.EventInfoDTO
import com.aa.swipe.main.MemberManager
import com.aa.swipe.model.User
import com.aa.swipe.network.domains.interactions.dto.BlockUserDto
import com.aa.swipe.network.domains.interactions.dto.GetConnectionsWrapperDto
import com.aa.swipe.network.domains.interactions.dto.MarkAsViewedDto
import com.aa.swipe.network.domains.interactions.dto.RegisterDecisionDto
import com.aa.swipe.network.domains.interactions.dto.ReportUserDto
import com.aa.swipe.network.domains.interactions.dto.SendMessageDto
import com.aa.swipe.network.domains.interactions.dto.SendNoteDto
import com.aa.swipe.network.domains.interactions.dto.UserDislikesRewindRequestDto
import com.aa.swipe.network.domains.interactions.model.Conversation
import com.aa.swipe.network.domains.interactions.model.Message
import com.aa.swipe.network.domains.interactions.model.MessageConsentResponse
import com.aa.swipe.network.domains.interactions.model.NotesResult
import com.aa.swipe.network.domains.interactions.model.OffensivePhrases
import com.aa.swipe.network.domains.interactions.model.PopularUsers
import com.aa.swipe.network.domains.interactions.model.PowerBoostInterstitialResult
import com.aa.swipe.network.domains.interactions.model.RegisterDecisionResult
import com.aa.swipe.network.domains.interactions.model.SwlyConsumable
import com.aa.swipe.network.domains.interactions.model.UserDislikesRewind
import com.aa.swipe.network.domains.interactions.service.AffinityInteractionsService
import com.aa.swipe.network.domains.interactions.service.MatchInteractionsService
import com.aa.swipe.network.moshi.UTCDateAdapter
import com.aa.swipe.network.retrofit.ApiResponse

import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.withContext

/**
 * Despite its name, scope is a DispatcherProvider, and only its ioContext() is used here, to pick
 * the context for withContext blocks.
 */
class InteractionsRepository(
    private val scope: DispatcherProvider,
    private val memberManager: MemberManager,
    private val matchInteractionsService: MatchInteractionsService,
    private val affinityInteractionsService: AffinityInteractionsService,
    private val eventTrackingManager: AnalyticsEventDispatcher,
    private val utcDateAdapter: UTCDateAdapter,
) {
    companion object {
        /**
         * Fallback "viewed since" lookback window, in days, applied when the caller passes no last viewed timestamp.
         */
        private const val DEFAULT_LOOKBACK = -7
    }

    suspend fun blockUser(userId: String): ApiResponse<Void?> =
        matchInteractionsService.blockUser(BlockUserDto(userId))

    suspend fun getUserDislikesRewind(
        userId: String,
        trackingId: String,
        originType: OriginType,
    ): ApiResponse<UserDislikesRewind> =
        matchInteractionsService.userDislikesRewind(UserDislikesRewindRequestDto(userId, trackingId, originType))

    /**
     * Returns false both when the response carries no data and when the availability flag itself
     * is null, so a failed status call reads as "not available".
     */
    suspend fun isSwlyConsumableAvailable(): Boolean = withContext(scope.ioContext()) {
        val statusResponse = matchInteractionsService.swlyConsumableStatus()

        return@withContext statusResponse.data?.available ?: false
    }

    /**
     * The nullable include flags default to null and are forwarded as is; a literal 0 fills the
     * service's third positional argument on every call.
     */
    suspend fun getConnections(
        pageIndex: Int,
        pageSize: Int,
        connectionType: ConnectionType,
        includePendingMatches: Boolean? = null,
        includePendingNotes: Boolean? = null,
    ): ApiResponse<GetConnectionsWrapperDto> =
        affinityInteractionsService.getConnections(
            pageIndex,
            pageSize,
            0,
            connectionType,
            includePendingMatches,
            includePendingNotes,
        )

    suspend fun getConversation(
        userId: String,
        pageIndex: Int,
        pageSize: Int,
    ): ApiResponse<Conversation> =
        affinityInteractionsService.getConversation(userId, pageIndex, pageSize)

    suspend fun getMessageConsent(): ApiResponse<MessageConsentResponse> =
        matchInteractionsService.messageConsent()

    suspend fun getOffensivePhrases(): ApiResponse<OffensivePhrases> =
        matchInteractionsService.offensivePhrases()

    /**
     * Always requests cursor-based paging, so pageIndex is sent as null; the caller's category is
     * passed as the service's connectionType.
     */
    suspend fun getConnectionsByCursor(
        pageSize: Int,
        cursor: String?,
        category: Int?,
        minAge: Int?,
        maxAge: Int?,
        maxDistance: Int?,
    ): ApiResponse<GetConnectionsWrapperDto> =
        affinityInteractionsService.getConnectionsByCursor(
            paginationType = PaginationType.CursorBased,
            pageSize = pageSize,
            connectionType = category,
            pageIndex = null,
            cursor = cursor,
            minAge = minAge,
            maxAge = maxAge,
            maxDistance = maxDistance
        )

    /**
     * A lastViewedTimeStamp of 0 means "no timestamp" and is replaced by the default lookback
     * inside formatViewedSince.
     */
    suspend fun getPopularUsers(
        matchType: String,
        lastViewedTimeStamp: Long,
        includeRtsySummaries: Boolean,
        maxResults: Int?,
        pageIndex: Int,
        pageSize: Int,
        pageOffset: Int,
    ): ApiResponse<PopularUsers> = matchInteractionsService.popularUsers(
        matchType,
        lastViewedTimeStamp.formatViewedSince(),
        includeRtsySummaries,
        maxResults,
        pageIndex,
        pageSize,
        pageOffset,
    )

    /**
     * Declared as a member extension, so it can only be called where an InteractionsRepository is
     * in scope, which lets it reach utcDateAdapter. 0L yields "now minus seven days"; any other
     * value is treated as epoch milliseconds and wrapped in a Date unchanged.
     */
    fun Long.formatViewedSince(): String? {
        val viewedSinceDate =
            if (this == 0L) {
                Calendar.getInstance().apply {
                    // DEFAULT_LOOKBACK is negative, so add() moves the current local time back by
                    // that many days rather than forward.
                    add(Calendar.DAY_OF_YEAR, DEFAULT_LOOKBACK)
                }.time
            } else {
                Date(this)
            }
        // A blank serialized date becomes null, so callers see either a usable date string or
        // null, never an empty one.
        return utcDateAdapter.toJson(viewedSinceDate).takeIf { it.isNotBlank() }
    }

    /**
     * Unwraps the response, so any failure or missing body surfaces to the caller only as a null
     * result.
     */
    suspend fun getSwlyConsumable(count: Int): SwlyConsumable? = withContext(scope.ioContext()) {
        affinityInteractionsService.swlyConsumable(count).data
    }

    suspend fun getPowerBoostInterstitial(): ApiResponse<PowerBoostInterstitialResult> =
        withContext(scope.ioContext()) { affinityInteractionsService.powerBoostInterstitial() }

    suspend fun markAsViewed(userId: String, viewedDate: Date): ApiResponse<Void?> =
        matchInteractionsService.markAsViewed(MarkAsViewedDto(userId, viewedDate))

    /**
     * Chooses the endpoint from the swipe decision, records an analytics event describing the
     * outcome, then starts the cooldown. The raw response is returned unchanged, so callers still
     * check isSuccessful themselves.
     */
    suspend fun registerDecision(
        user: User,
        decision: SwipeDecision,
        eventInfo: EventInfoDTO,
    ): ApiResponse<RegisterDecisionResult> = withContext(scope.ioContext()) {
        // A missing source origin id falls back to 1001 and a missing tracking id to an empty
        // string, so the DTO is always built.
        val registerDecisionDto =
            RegisterDecisionDto(
                user.id,
                (eventInfo.sourceOrigin.id ?: 1001),
                user.trackingId ?: "",
            )

        // YES goes to the like endpoint, SUPER to the super-like endpoint and NO to the generic
        // decision endpoint; any other decision makes no network call and produces a local error
        // response instead.
        val response: ApiResponse<RegisterDecisionResult> = when (decision) {
            SwipeDecision.YES ->
                matchInteractionsService.registerLike(
                    registerDecisionDto,
                )

            SwipeDecision.NO ->
                matchInteractionsService.registerDecision(
                    registerDecisionDto,
                )

            SwipeDecision.SUPER ->
                matchInteractionsService.registerSuperLike(
                    registerDecisionDto,
                )

            else ->
                ApiResponse.error("This operation isn't supported")
        }

        val eventBuilder = AnalyticsEventBuilder()
        val params = mutableMapOf<String, String>()
        // toInt() drops any fractional part, so a floating distance of 12.7 is reported as "12".
        eventInfo.distance?.let { params["distance"] = it.toInt().toString() }
        eventInfo.layoutConfigId?.let { params["layoutConfigId"] = it }
        eventInfo.layoutPresented?.let { params["layoutPresented"] = it }
        eventInfo.layoutSeen?.let { params["layoutSeen"] = it }
        params["sourceEvent"] = eventInfo.sourceEvent.value
        params["sourceOrigin"] = eventInfo.sourceOrigin.name.toString()

        // The ad fields are reported only as a pair; if either one is null, neither is added.
        if (eventInfo.adSwipeCount != null && eventInfo.adsEnabled != null) {
            params["adSwipeCount"] = eventInfo.adSwipeCount.toString()
            params["adsEnabled"] = eventInfo.adsEnabled.toString()
        }

        // Failure details are appended to the same params map, so a failed swipe event carries
        // both the event info fields and these diagnostics.
        if (!response.isSuccessful) {
            // It's here that you register the errors that you want to report.
            // This only triggers when the call is unsuccessful
            val method = when (decision) {
                SwipeDecision.SUPER -> "likesPLus"
                SwipeDecision.YES -> "likes"
                SwipeDecision.NO -> "dislikes"
                else -> "unknown"
            }
            params["method"] = method
            params["networkCode"] = response.code.toString()
            val rawDescription = response.error?.description ?: response.message
            // The error object's description takes priority over the response message; a blank
            // text is skipped, and a 120-character one is cut to its first 80 characters.
            rawDescription?.takeIf { it.isNotBlank() }?.let { params["description"] = it.take(80) }
        }

        // Failure is checked first, so an unsuccessful call is always typed SWIPE_REGISTER_FAILED
        // whatever the decision; a successful call with any other decision gets no type and yields
        // null.
        val event = eventBuilder.apply { setOtherUserId(user.id) }.let { analytics ->
            when {
                !response.isSuccessful -> analytics.setEventType("SWIPE_REGISTER_FAILED")
                decision == SwipeDecision.YES -> analytics.setEventType("SWIPE_REGISTERED_YES")
                decision == SwipeDecision.NO -> analytics.setEventType("SWIPE_REGISTERED_NO")
                decision == SwipeDecision.SUPER -> analytics.setEventType("SWIPE_REGISTERED_LIKES_PLUS")
                else -> null
            }
        }

        // No event is dispatched when the when-block above produced null.
        event?.let {
            it.setEventData(params)
            eventTrackingManager.dispatchEvent(it.build())
        }

        // Start the cooldown for likes / dislikes, in milliseconds.
        memberManager.updateCooldown(
            response.data?.cooldownSeconds?.toLong()?.times(1000) ?: 0L,
        )

        // Before this return the cooldown is set from cooldownSeconds times 1000, e.g. 30 seconds
        // becomes 30000 ms; when the response has no data or no cooldown, it is set to 0.
        return@withContext response
    }

    /**
     * Unlike registerDecision, this always hits the generic decision endpoint, stays on the
     * caller's context, and neither dispatches analytics nor touches the cooldown; a null origin
     * or null origin id falls back to 1001.
     */
    suspend fun registerDecisionByOrigin(
        userId: String,
        trackingId: String,
        origin: SourceOrigin?,
    ): ApiResponse<RegisterDecisionResult> = matchInteractionsService.registerDecision(
        RegisterDecisionDto(
            userId,
            origin?.id ?: 1001,
            trackingId,
        ),
    )

    suspend fun reportUser(
        userId: String,
        reason: Int,
        details: String,
    ): ApiResponse<Void?> =
        matchInteractionsService.reportUser(ReportUserDto(userId, reason, details))

    /**
     * A success is returned only when the call succeeded and carried a body, which is converted
     * into a sent Message; a successful call with no body is reported as an error.
     */
    suspend fun sendMessage(dto: SendMessageDto): ApiResponse<Message?> {
        val networkResponse = matchInteractionsService.sendMessage(dto)
        val data = networkResponse.data
        return if (networkResponse.isSuccessful && data != null) {
            ApiResponse.success(
                Message.fromMatchMessage(
                    message = data,
                    direction = MessageDirection.Sent,
                    type = MessageType.Message,
                    searchMode = null,
                ),
            )
        } else {
            // The error keeps the original message, error object and status code, but drops any
            // data.
            ApiResponse.error(
                message = networkResponse.message,
                data = null,
                error = networkResponse.error,
                code = networkResponse.code,
            )
        }
    }

    /**
     * Notes are always sent with ChatType.Swiper, and the fifth DTO field is always null.
     */
    suspend fun sendNote(
        publicUserId: String,
        trackingId: String,
        message: String,
        dateTime: Date,
    ): ApiResponse<NotesResult> =
        affinityInteractionsService.sendNote(
            SendNoteDto(
                publicUserId,
                ChatType.Swiper,
                trackingId,
                message,
                null,
                dateTime,
            ),
        )

    suspend fun unmatchUser(userId: String): ApiResponse<Void?> =
        matchInteractionsService.unmatchUser(userId)

    suspend fun unblockUser(userId: String): ApiResponse<Void?> =
        matchInteractionsService.unblockUser(userId)

    /**
     * Forwards the consent decision for a single category and consent pair; the empty response
     * carries only success or failure.
     */
    suspend fun setMessageConsent(
        categoryId: String,
        consentId: String,
        accepted: Boolean,
    ): ApiResponse<Void?> =
        matchInteractionsService.setMessageConsent(
            categoryId,
            consentId,
            accepted,
        )
}
