/*
 * Clears cached messages for every group space once a measured value passes a configured
 * threshold. execute switches to the IO context, reads the value from getUnreadChannelCount, logs
 * it, and returns early unless it exceeds cachedDataSizeThreshold; otherwise it asks the adapter
 * to clear each repository space in turn.
 */
package com.elvodex.communities.domain

import android.content.Context
import app.dispatchers.DispatcherProvider
import com.aa.swipe.communities.repositories.GroupSpaceRepository
import com.aa.swipe.communities.utils.SendbirdErrorLogger
import kotlinx.coroutines.withContext
import logging.Logger
import uikit.facade.UIKitFacade

class CachedDataCleaner(
    private val context: Context,
    private val sendBirdAdapter: UIKitFacade,
    private val scope: DispatcherProvider,
    private val cachedDataSizeThreshold: Long,
    private val groupSpaceListRepo: GroupSpaceRepository,
) : CommunityTask {
    override suspend fun execute() {
        withContext(scope.ioContext()) {
            val cachedDataSize = sendBirdAdapter.getUnreadChannelCount(context)
            Logger.debug("Communities", "Cached data size: $cachedDataSize, threshold: $cachedDataSizeThreshold.")

            // Only a value strictly above the threshold clears anything: with a threshold of 500,
            // a value of 500 returns here and 501 clears every space.
            if (cachedDataSize <= cachedDataSizeThreshold) {
                return@withContext
            }

            for (groupSpace in groupSpaceListRepo.getAllGroupSpaces()) {
                sendBirdAdapter.clearCachedMessages(groupSpace.id, SendbirdErrorLogger)
            }
            Logger.info("Communities", "Cleared cached messages for group spaces.")
        }
    }
}
