/*
 * Declares the Retrofit endpoints for connections, a conversation page, the SWLY consumable, the
 * power-boost interstitial and notes. Each returns a raw Response that AffinityInteractionsService
 * wraps. Both connection calls use the same path and differ only in query parameters: one pages by
 * index and offset, the other by cursor or page index with age and distance filters.
 */
package com.aa.swipe.network.domains.interactions.service

import com.aa.swipe.network.domains.interactions.dto.GetConnectionsWrapperDto
import com.aa.swipe.network.domains.interactions.dto.SendNoteDto
import com.aa.swipe.network.domains.interactions.model.Conversation
import com.aa.swipe.network.domains.interactions.model.NotesResult
import com.aa.swipe.network.domains.interactions.model.PowerBoostInterstitialResult
import com.aa.swipe.network.domains.interactions.model.SwlyConsumable
import pagination.PaginationType
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import types.ConnectionType

/** Retrofit calls of the connections, conversations and notes that AffinityInteractionsService makes. */
interface AffinityInteractionsApi {
    /**
     * Pages by index and offset within one ConnectionType. Retrofit leaves a null include flag out
     * of the query.
     */
    @GET("/api/connections")
    suspend fun getConnections(
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("pageOffset") pageOffset: Int,
        @Query("connectionType") connectionType: ConnectionType,
        @Query("includePendingMatches") includePendingMatches: Boolean?,
        @Query("includePendingNotes") includePendingNotes: Boolean?,
    ): Response<GetConnectionsWrapperDto>

    /**
     * Same path, other paging: the category is a plain Int, not a ConnectionType. Any null
     * argument is left out of the query, e.g. a null cursor sends no cursor parameter.
     */
    @GET("/api/connections")
    suspend fun getConnectionsByCursor(
        @Query("paginationType") paginationType: PaginationType,
        @Query("pageSize") pageSize: Int,
        @Query("category") connectionType: Int?,
        @Query("pageIndex") pageIndex: Int?,
        @Query("cursor") cursor: String?,
        @Query("minAge") minAge: Int?,
        @Query("maxAge") maxAge: Int?,
        @Query("maxDistance") maxDistance: Int?,
    ): Response<GetConnectionsWrapperDto>

    /**
     * Retrofit URL-encodes userId into the path segment. The answer holds one page of messages and
     * the other user's details.
     */
    @GET("/api/conversations/{userId}")
    suspend fun getConversation(
        @Path("userId") userId: String,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
    ): Response<Conversation>

    /**
     * Takes a count, unlike MatchInteractionsApi's swlyconsumable/status call, which takes none.
     */
    @GET("/api/swlyconsumable")
    suspend fun getSwlyConsumable(@Query("count") count: Int): Response<SwlyConsumable>

    /**
     * Takes no parameters; the answer only says whether to show the interstitial now.
     */
    @GET("/api/powerboost/interstitial")
    suspend fun getPowerBoostInterstitial(): Response<PowerBoostInterstitialResult>

    /**
     * Sends the note as a JSON body, and the answer says whether it was sent and how many notes
     * remain.
     */
    @POST("/api/notes")
    suspend fun postNote(@Body body: SendNoteDto): Response<NotesResult>
}
