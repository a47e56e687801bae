/*
 * Provides a pending event that, on the compute scope, logs the session out when the channel
 * status is active and isTosAccepted reports true.
 */
package com.elvodex.communities.domain

import app.dispatchers.DispatcherProvider
import com.aa.swipe.communities.repositories.MutableChannelStatus
import com.aa.swipe.communities.repositories.SessionRepository
import com.aa.swipe.communities.repositories.TosRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CommunitiesSetupInitializer(
    private val configRepo: MutableChannelStatus,
    private val tosRepo: TosRepository,
    private val userRepo: SessionRepository,
    private val scope: DispatcherProvider,
) : PendingEventProvider {
    /**
     * Custom getter: every read launches a fresh job, and none is stored.
     */
    override val eventSource: Job get() =
        scope.computeScope.launch {
            if (!configRepo.isActive) {
                return@launch
            }
            if (tosRepo.isTosAccepted()) {
                userRepo.logout()
            }
        }
}
