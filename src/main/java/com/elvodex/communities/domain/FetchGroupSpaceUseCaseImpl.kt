/*
 * Loads a group space through a GroupSpaceSource on the compute dispatcher, then stores it in the
 * GroupSpaceRepository and returns whatever that repository call returns.
 */
package com.elvodex.communities.domain

import app.community2.CommunitiesGroupSpace
import app.dispatchers.DispatcherProvider
import com.aa.swipe.communities.repositories.GroupSpaceRepository
import kotlinx.coroutines.withContext

class FetchGroupSpaceUseCaseImpl(
	private val getGroupSpaceUseCase: GroupSpaceSource,
	private val groupSpaceRepository: GroupSpaceRepository,
	private val scope: DispatcherProvider
) : SpaceFetcher {

	override suspend fun fetchSpace(spaceId: String): CommunitiesGroupSpace? = withContext(scope.computeContext()) {
		// A null result ends the call with null, and the repository is not touched.
		val space = getGroupSpaceUseCase.loadSpaceDetails(spaceId) ?: return@withContext null
		// Followed spaces go to createGroupSpace and all others go to updateGroupSpace.
		if (space.following) {
			groupSpaceRepository.createGroupSpace(space)
		} else {
			groupSpaceRepository.updateGroupSpace(space)
		}
	}

}
