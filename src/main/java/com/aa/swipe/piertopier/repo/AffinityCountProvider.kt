/*
 * Serves CountSource counts straight from a ProfileRepository: the unread count is its
 * datingPreferencesUpdate StateFlow and the pending count its selfProfileUpdate StateFlow, with no
 * mapping.
 */
package com.aa.swipe.piertopier.repo

import kotlinx.coroutines.flow.StateFlow
import datasource.CountSource
import com.aa.swipe.network.domains.profile.repo.ProfileRepository

internal class AffinityCountProvider(
    private val affinityProfileRepo: ProfileRepository,
) : CountSource {
    override suspend fun getUnreadCount(): StateFlow<Int> {
        return affinityProfileRepo.datingPreferencesUpdate
    }

    override suspend fun getPendingCount(): StateFlow<Int> {
        return affinityProfileRepo.selfProfileUpdate
    }
}
