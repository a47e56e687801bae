/*
 * Passes each AffinityInteractionsApi call through execute, which turns the Retrofit Response into
 * an ApiResponse. Arguments go through unchanged and in the same order, and no method adds
 * defaults or checks. sendNote is the only method here that passes true to execute; the reads use
 * its default.
 */
package com.aa.swipe.network.domains.interactions.service

import com.aa.swipe.network.domains.interactions.dto.GetConnectionsWrapperDto
import com.aa.swipe.network.domains.interactions.dto.SendNoteDto
import com.aa.swipe.network.domains.interactions.model.Conversation
import com.aa.swipe.network.domains.interactions.model.NotesResult
import com.aa.swipe.network.domains.interactions.model.PowerBoostInterstitialResult
import com.aa.swipe.network.domains.interactions.model.SwlyConsumable
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseApiRepository
import com.squareup.moshi.Moshi
import javax.inject.Provider
import pagination.PaginationType
import types.ConnectionType

/** Service for the connections list, conversations, notes and the like-related interstitials. */
class AffinityInteractionsService(
    api: Provider<AffinityInteractionsApi>,
    moshi: Moshi,
) : BaseApiRepository<AffinityInteractionsApi>(api, moshi) {

    /**
     * Each argument maps onto one query parameter, and a null include flag means that parameter is
     * not sent.
     */
    suspend fun getConnections(
        pageIndex: Int,
        pageSize: Int,
        pageOffset: Int,
        connectionType: ConnectionType,
        includePendingMatches: Boolean?,
        includePendingNotes: Boolean?,
    ): ApiResponse<GetConnectionsWrapperDto> =
        execute { api.getConnections(pageIndex, pageSize, pageOffset, connectionType, includePendingMatches, includePendingNotes) }

    /**
     * connectionType is the raw Int sent as category. pageIndex and cursor are both nullable, so
     * the caller chooses which one drives the paging.
     */
    suspend fun getConnectionsByCursor(
        paginationType: PaginationType,
        pageSize: Int,
        connectionType: Int?,
        pageIndex: Int?,
        cursor: String?,
        minAge: Int?,
        maxAge: Int?,
        maxDistance: Int?,
    ): ApiResponse<GetConnectionsWrapperDto> =
        execute { api.getConnectionsByCursor(paginationType, pageSize, connectionType, pageIndex, cursor, minAge, maxAge, maxDistance) }

    /**
     * One page of the conversation with userId, sized by pageIndex and pageSize.
     */
    suspend fun getConversation(userId: String, pageIndex: Int, pageSize: Int): ApiResponse<Conversation> =
        execute { api.getConversation(userId, pageIndex, pageSize) }

    /**
     * count is sent as a query parameter of the swlyconsumable call.
     */
    suspend fun swlyConsumable(count: Int): ApiResponse<SwlyConsumable> = execute { api.getSwlyConsumable(count) }

    /**
     * A read with no arguments, using execute's default.
     */
    suspend fun powerBoostInterstitial(): ApiResponse<PowerBoostInterstitialResult> = execute { api.getPowerBoostInterstitial() }

    /**
     * Unlike the other calls in this class, passes true as execute's first argument.
     */
    suspend fun sendNote(dto: SendNoteDto): ApiResponse<NotesResult> = execute(true) { api.postNote(dto) }
}
