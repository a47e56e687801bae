/*
 * Supplies the signed-in user through a blocking getter. Each read of currentValue runs
 * fetchSelfUser inside runBlocking, which blocks the calling thread, and yields null when the
 * response carries no data.
 */
package com.aa.swipe.communities

import app.community2.AffinityUser
import com.aa.swipe.communities.repositories.BlockingItemProvider
import com.aa.swipe.network.domains.profile.service.AffinityProfileService
import kotlinx.coroutines.runBlocking

class CurrentUserRepository(
    private val service: AffinityProfileService,
) : BlockingItemProvider {

    override val currentValue: AffinityUser? get() = runBlocking {
        val user = service.fetchSelfUser().data ?: return@runBlocking null
        AffinityUser(
            id = user.id,
            name = user.name,
        )
    }
}
