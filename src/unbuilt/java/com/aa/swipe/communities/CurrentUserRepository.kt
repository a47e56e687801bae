package com.aa.swipe.communities

import app.community2.AffinityUser
import com.aa.swipe.communities.repositories.BlockingItemProvider
import com.aa.swipe.network.domains.profile.service.ProfileService
import kotlinx.coroutines.runBlocking

class CurrentUserRepository(
    private val service: ProfileService,
) : BlockingItemProvider {

    @Throws(InterruptedException::class)
    override fun getCurrentValue(): AffinityUser? = runBlocking {
        val user = service.fetchCurrentUser().data ?: return@runBlocking null
        AffinityUser(
            id = user.id,
            name = user.name,
        )
    }
}
