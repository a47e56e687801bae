/*
 * Registers a swipe decision on a liked-you connection and reports a successful result back to the
 * fragment. It builds the target user and event info, awaits the repository call, then hands the
 * response data to the fragment. For a super decision it also refreshes member info.
 */
package com.aa.swipe.swly

import com.aa.swipe.api.dto.EventInfoDTO
import com.aa.swipe.model.User
import com.aa.swipe.network.domains.interactions.model.Connection
import app.swipe.SwipeDecision
import kotlinx.coroutines.CoroutineScope
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin

/**
 * Deferred action in SeeWhoLikedYouFragment.
 * Registers decision via repository call and forwards the result.
 */
class DecisionRegistrationLambda(
    private val userId: String,
    private val connection: Connection,
    private val fragment: SeeWhoLikedYouFragment,
    private val decision: SwipeDecision,
    private val event: SourceEvent,
    private val origin: SourceOrigin,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val targetUser = User(userId, connection.trackingId)
        val eventInfo = EventInfoDTO(sourceEvent = event, sourceOrigin = origin)
        val response = fragment.interactionsRepo.registerDecision(targetUser, decision, eventInfo)
        val data = response.data
        // On failure or a missing body it stops silently, so the fragment gets no result and
        // member info is not refreshed.
        if (!response.isSuccessful || data == null) return

        fragment.handleDecisionResult(connection, data)
        // Compares the decisions' underlying values rather than the decision objects.
        if (decision.value == SwipeDecision.SUPER.value) {
            fragment.memberManager.refreshMemberInfo()
        }
    }
}
