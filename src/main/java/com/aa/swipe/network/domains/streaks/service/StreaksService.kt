/*
 * Wraps StreaksApi so each streak call returns an ApiResponse through BaseApiRepository.execute.
 */
package com.aa.swipe.network.domains.streaks.service

import com.aa.swipe.network.domains.streaks.model.PostStreakRequest
import com.aa.swipe.network.domains.streaks.model.StreaksStatusResponse
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseApiRepository
import com.squareup.moshi.Moshi
import events.StreakEvent
import javax.inject.Provider

class StreaksService(
    api: Provider<StreaksApi>,
    moshi: Moshi,
) : BaseApiRepository<StreaksApi>(api, moshi) {
    suspend fun getStreaksStatus(): ApiResponse<StreaksStatusResponse> = execute { api.getStreaksStatus() }

    /**
     * The one retried call here: the event goes out in a PostStreakRequest and is sent once more
     * if the connection fails.
     */
    suspend fun sendEvent(event: StreakEvent): ApiResponse<Void> = execute(isNeedRetry = true) { api.sendEvent(PostStreakRequest(event)) }

    /**
     * Not retried, unlike sendEvent.
     */
    suspend fun resetStreaks(): ApiResponse<Void> = execute { api.resetStreaks() }
}
