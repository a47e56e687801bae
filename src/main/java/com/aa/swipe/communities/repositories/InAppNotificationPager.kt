/*
 * Supplies pages of 20 in-app notifications to the Paging library. It fetches each page through
 * NotificationRepository and saves it back through the same repository before returning it. The
 * next page is keyed by the lastId of the current response.
 */
package com.aa.swipe.communities.repositories

import androidx.paging.PagingSource
import androidx.paging.PagingState
import logging.Logger
import app.community2.CommunitiesNotificationItem

class InAppNotificationPager(
    private val repo: NotificationRepository,
) : PagingSource<Int, CommunitiesNotificationItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CommunitiesNotificationItem> {
        // Null on the first load, so the repository is asked for the first page with a null
        // offset.
        val offset = params.key
        Logger.log("Communities", "Loading InApp Notifications - count: 20, offset: $offset.")
        return try {
            val response =
                repo.fetchNotifications(
                    20,
                    offset,
                )
            val nextOffset = response?.lastId
            // A null response yields an empty page with no next key, which ends paging.
            val hasMore = response?.moreItems ?: false
            val notifications = response?.items ?: emptyList()
            repo.saveNotifications(notifications)
            LoadResult.Page(
                data = notifications,
                prevKey = offset,
                nextKey = if (hasMore) nextOffset else null,
            )
        } catch (e: Exception) {
            // Any exception from fetching or saving becomes an error result instead of
            // propagating.
            LoadResult.Error(e)
        }
    }

    /**
     * Returning null makes each refresh start again from the first page.
     */
    override fun getRefreshKey(state: PagingState<Int, CommunitiesNotificationItem>): Nothing? {
        return null
    }
}
