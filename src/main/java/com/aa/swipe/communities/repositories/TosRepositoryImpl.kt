/*
 * Caches terms-of-service acceptance in memory in front of a TosDataSource, running data source
 * calls on the provider's IO context. The first isTosAccepted fetches and caches the status; a
 * successful acceptTos caches accepted, so later checks skip the data source.
 */
package com.aa.swipe.communities.repositories

import app.dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext

class TosRepositoryImpl(
    private val dataSource: TosDataSource,
    private val scope: DispatcherProvider
) : TosRepository {
    private var hasCachedTOS = false
    private var cachedTOSStatus = false

    override suspend fun isTosAccepted(): Boolean {
        if(!hasCachedTOS){
            withContext(scope.ioContext()) {
                cachedTOSStatus = dataSource.fetchTosAccepted()
                hasCachedTOS = true
            }
        }
        return cachedTOSStatus
    }

    override suspend fun acceptTos(): Boolean {
        return withContext(scope.ioContext()) {
            val saved = dataSource.saveTosAccepted()
            // A failed save leaves any earlier cached value in place.
            if (saved) {
                hasCachedTOS = true
                cachedTOSStatus = true
            }
            saved
        }
    }


}
