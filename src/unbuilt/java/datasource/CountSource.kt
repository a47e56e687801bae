package datasource

import livedata.ObservableValue

interface CountSource {

    /**
     * Counts come back as ObservableValue, so callers observe them for updates.
     */
    suspend fun getUnreadCount(): ObservableValue<Int>
    suspend fun getPendingCount(): ObservableValue<Int>

}
