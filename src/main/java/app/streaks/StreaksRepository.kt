package app.streaks

import events.StreakEvent
import com.aa.swipe.network.domains.streaks.model.StreaksStatusResponse
import com.aa.swipe.network.domains.streaks.service.StreaksService
import com.aa.swipe.network.retrofit.ApiResponse

/**
 * Repository for handling streaks-related data operations.
 */
class StreaksRepository(private val streaksService: StreaksService) {
    /**
     * Fetches the latest streaks status from the API.
     * This is a suspending function that should be called from a coroutine.
     *
     * @return The raw API response containing the streaks status.
     */
    suspend fun fetchStreaksStatus(): ApiResponse<StreaksStatusResponse> {
        // Returned as is, with no mapping, retry or caching, so callers handle every ApiResponse
        // outcome.
        return streaksService.getStreaksStatus()
    }

    /**
     * Sends a streaks event to the backend.
     *
     * @param eventType The type of streaks event to send.
     * @return The raw API response.
     */
    suspend fun sendEvent(eventType: StreakEvent): ApiResponse<Void> {
        // The event type goes straight to the service; nothing here checks or deduplicates it.
        return streaksService.sendEvent(eventType)
    }

    /**
     * Resets the user's streaks.
     *
     * @return The raw API response.
     */
    suspend fun resetStreaks(): ApiResponse<Void> {
        return streaksService.resetStreaks()
    }
}
