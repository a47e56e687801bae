/*
 * Serves community active counters from a remote service and keeps the last single-space result in
 * memory for a configured time. The all-spaces query always goes to the network. A single-space
 * query reuses the cached counter when its spaceId matches and less than cacheDuration has passed
 * since gracePeriodStart was set. Otherwise it fetches and caches the result again. The sync and
 * clear calls shift the cached followerCount down or up by one, in memory only.
 */
package com.aa.swipe.communities.repositories

import com.aa.swipe.communities.network.dto.ActiveIndicatorsDto
import com.app.swipe.communities.network.service.CommunitiesService
import app.dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext
import logging.Logger
import app.community2.ActiveCounters
import java.time.Duration

class ActiveCounterRepositoryImpl(
    private val service: CommunitiesService,
    private val scope: DispatcherProvider,
    private val cacheDuration: Duration,
) : SpaceRepository {
    /**
     * Filled only by getSpace; getSpaces never reads or writes it.
     */
    private var cachedActiveCounter: ActiveCounters? = null
    /**
     * Epoch milliseconds of the last successful single-space fetch; the follower adjustments leave
     * it unchanged.
     */
    private var gracePeriodStart: Long = 0

    override suspend fun getSpaces(): List<ActiveCounters> =
        withContext(scope.ioContext()) {
            Logger.log("Communities", "Retrieve All Active Counters.")

            val response = service.fetchAllActiveIndicators()
            if (response.isSuccessful) {
                // A successful response with no data gives an empty list, the same as a failed
                // call.
                response.data?.map { it.toActiveCounter() } ?: emptyList()
            } else {
                emptyList()
            }
        }

    override suspend fun syncSpaces() {
        val cached = cachedActiveCounter
        if (cached != null) {
            // Has no effect when nothing is cached; the adjusted copy keeps being served until the
            // grace period ends.
            cachedActiveCounter =
                cached.copy(
                    followerCount = cached.followerCount - 1,
                )
        }
    }

    override suspend fun clearSpaces() {
        val cached = cachedActiveCounter
        if (cached != null) {
            cachedActiveCounter =
                cached.copy(
                    followerCount = cached.followerCount + 1,
                )
        }
    }

    override suspend fun getSpace(spaceId: String): ActiveCounters? =
        withContext(scope.ioContext()) {
            Logger.log("Communities", "Active Counter for $spaceId")
            // First check if the cached Active Counter can be used:
            cachedActiveCounter?.let {
                if (it.spaceId == spaceId) {
                    // Grace period valid?
                    if (System.currentTimeMillis() - gracePeriodStart < cacheDuration.toMillis()) {
                        Logger.log("Communities", "Returning cached Active Counter.")
                        return@withContext it
                    }
                }
            }
            val response = service.fetchActiveIndicators(spaceId)
            if (response.isSuccessful) {
                // A successful response with null data makes this expression, and so the function,
                // return null, unlike a failed call, which returns ActiveCounters.empty.
                response.data?.let {
                    Logger.log("Communities", "Returning remote Active Counter.")
                    it.toActiveCounter().also { counter ->
                        // Set the cached Active Counter
                        cachedActiveCounter = counter
                        // Set the grace period time.
                        gracePeriodStart = System.currentTimeMillis()
                    }
                }
            } else {
                ActiveCounters.empty
            }
        }

    /**
     * Fields missing from the DTO default to an empty spaceId and zero counts.
     */
    private fun ActiveIndicatorsDto.toActiveCounter(): ActiveCounters =
        ActiveCounters(
            spaceId = spaceId ?: "",
            userCount = userCount ?: 0,
            followerCount = followerCount ?: 0,
        )
}
