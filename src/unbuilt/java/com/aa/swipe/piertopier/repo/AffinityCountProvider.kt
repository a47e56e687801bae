package com.aa.swipe.piertopier.repo

import Yi.L_2
import datasource.CountSource
import com.aa.swipe.network.domains.profile.repo.ProfileRepository

internal class AffinityCountProvider(
    private val affinityProfileRepo: ProfileRepository,
) : CountSource {
    /**
     * The unread count comes from the dating-preferences update call.
     */
    override suspend fun getUnreadCount(): L_2<Int> {
        return affinityProfileRepo.getDatingPreferencesUpdate()
    }

    /**
     * The pending count comes from the self-profile update call.
     */
    override suspend fun getPendingCount(): L_2<Int> {
        return affinityProfileRepo.getSelfProfileUpdate()
    }
}
