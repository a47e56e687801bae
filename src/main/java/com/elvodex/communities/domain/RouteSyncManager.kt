/*
 * Runs one repeating job per manager: joinSpace calls the repository's joinSpace, waits one
 * duration, then calls its leaveSpace every duration until cancelled, and archives the space if
 * any of those calls throws. The mutex serialises swapping and cancelling routeJob, so a new join
 * stops the prior job first.
 */
package com.elvodex.communities.domain

import app.dispatchers.DispatcherProvider
import com.aa.swipe.communities.repositories.SpaceMembershipRepository
import java.time.Duration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class RouteSyncManager(
    private val duration: Duration,
    private val scope: DispatcherProvider,
    private val routeRepository: SpaceMembershipRepository,
) : SpaceMembershipService {
    private var routeJob: Job? = null
    private val mutex = Mutex()

    override suspend fun joinSpace(spaceId: String) {
        mutex.withLock {
            routeJob?.cancel()
            routeJob =
                flow<Unit> {
                    routeRepository.joinSpace(spaceId)
                    val intervalMs = duration.toMillis()
                    // With a 30 s duration, join runs at 0 s and leave at 30 s, 60 s, 90 s and
                    // onward.
                    delay(intervalMs)
                    // Repeats every interval until the job is cancelled.
                    while (true) {
                        routeRepository.leaveSpace(spaceId)
                        delay(intervalMs)
                    }
                }.catch {
                    // Cancellation is not caught here, so stopping never archives.
                    routeRepository.archiveSpace(spaceId)
                }.launchIn(scope.computeScope)
        }
    }

    override suspend fun leaveSpace() {
        mutex.withLock {
            routeJob?.cancel()
            routeJob = null
        }
    }
}
