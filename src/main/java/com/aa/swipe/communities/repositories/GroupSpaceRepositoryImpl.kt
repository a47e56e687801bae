/*
 * Sends space membership requests to CommunitiesService from coroutines launched on scope.io, so
 * each method returns before its request ends. A shared Mutex runs those blocks one at a time
 * around gracePeriodStart, which leaveSpace uses to skip removeSpace calls.
 */
package com.aa.swipe.communities.repositories

import com.app.swipe.communities.network.service.CommunitiesService
import app.dispatchers.DispatcherProvider
import java.time.Duration
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger

class GroupSpaceRepositoryImpl(
    private val service: CommunitiesService,
    private val routeDuration: Duration,
    private val scope: DispatcherProvider
) : SpaceMembershipRepository {

    private val mutex = Mutex()
    /**
     * Epoch millis of the last successful removeSpace; zero lets the next leaveSpace through,
     * since elapsed then equals the current time.
     */
    private var gracePeriodStart: Long = 0

    override suspend fun joinSpace(spaceId: String) {
        scope.io.launch {
            mutex.withLock {
                Logger.log("Communities", "Group Space Entered.")
                service.archiveSpace(spaceId)
                gracePeriodStart = 0L
            }
        }
    }

    override suspend fun leaveSpace(spaceId: String) {
        scope.io.launch {
            mutex.withLock {
                val now = System.currentTimeMillis()
                // With routeDuration 30 s and gracePeriodStart 1,000 ms, a call at 20,000 ms gives
                // 19,000 < 30,000 and returns early.
                val elapsed = now - gracePeriodStart

                // If within grace period, do nothing
                if (elapsed < routeDuration.toMillis()) { return@withLock }

                Logger.log("Communities", "Group Space Keep Alive.")
                // Otherwise, send a keep-alive and restart the grace period on success
                val response = service.removeSpace(spaceId)
                // A failed response keeps the old timestamp, so the next leaveSpace retries.
                if (response.isSuccessful) {
                    gracePeriodStart = System.currentTimeMillis()
                }
            }
        }
    }

    override suspend fun archiveSpace(spaceId: String) {
        scope.io.launch {
            mutex.withLock {
                Logger.log("Communities", "Group Space Exit.")
                service.deleteSpace(spaceId)
                gracePeriodStart = 0L
            }
        }
    }
}
