package com.aa.swipe.network.domains.profile.repo

import com.aa.swipe.network.domains.profile.service.AffinityProfileService

/** The profile repository over the profile service alone (ProfileRepoModule.provideAffinityProfileRepo). */
class AffinityProfileRepository(private val affinityProfileService: AffinityProfileService)
