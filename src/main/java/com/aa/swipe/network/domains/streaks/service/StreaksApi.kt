/*
 * Retrofit endpoints for streaks: read the status, post one event, and delete the streaks.
 * StreaksService wraps each in an ApiResponse.
 */
package com.aa.swipe.network.domains.streaks.service

import com.aa.swipe.network.domains.streaks.model.PostStreakRequest
import com.aa.swipe.network.domains.streaks.model.StreaksStatusResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST

interface StreaksApi {
    @GET("/api/streaks/status")
    suspend fun getStreaksStatus(): Response<StreaksStatusResponse>

    @POST("/api/streaks/events")
    suspend fun sendEvent(@Body request: PostStreakRequest): Response<Void>

    /**
     * The path carries no id, so it resets the streaks as a whole.
     */
    @DELETE("/api/streaks")
    suspend fun resetStreaks(): Response<Void>
}
