package datasource

import kotlinx.coroutines.flow.StateFlow

interface CountSource {

    /**
     * Counts come back as StateFlow, so callers observe them for updates.
     */
    suspend fun getUnreadCount(): StateFlow<Int>
    suspend fun getPendingCount(): StateFlow<Int>

}
