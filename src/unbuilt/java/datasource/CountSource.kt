package datasource

import livedata.StateLiveData

interface CountSource {

    /**
     * Counts come back as StateLiveData, so callers observe them for updates.
     */
    suspend fun getUnreadCount(): StateLiveData<Int>
    suspend fun getPendingCount(): StateLiveData<Int>

}
