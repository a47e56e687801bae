/*
 * Polls a group space: observeSpace emits the id about once per configured duration and reloads
 * the space each time, overlaying counters from a second repository. The timer and current id are
 * instance fields, so every collector of this object shares them.
 */
package com.elvodex.communities.domain

import app.community2.CommunitiesGroupSpace
import app.dispatchers.DispatcherProvider
import com.aa.swipe.communities.repositories.GroupSpaceRepository
import com.aa.swipe.communities.repositories.SpaceRepository
import java.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class GroupSpaceObserverImpl(
	private val groupSpaceListRepository: GroupSpaceRepository,
	private val activeCounterRepository: SpaceRepository,
	private val scope: DispatcherProvider,
	private val duration: Duration
) : GroupSpaceSource {

	/**
	 * Starting at zero makes the first timerDiff exceed the duration, so the first loop pass
	 * restarts the timer.
	 */
	private var timerStart = 0L
	private var currentSpaceId = ""

	override suspend
	fun loadSpaceDetails(spaceId: String): CommunitiesGroupSpace = withContext(scope.computeContext()) {
		// A missing space gives CommunitiesGroupSpace.empty, and a missing counter entry leaves
		// the space as loaded.
		groupSpaceListRepository.getGroupSpace(spaceId)?.apply {
			activeCounterRepository.getSpace(spaceId)?.let { updateCounters(it) }
		} ?: CommunitiesGroupSpace.empty
	}

	override suspend fun refreshSpace(spaceId: String) = groupSpaceListRepository.removeGroupSpace(spaceId)

	override fun observeSpace(spaceId: String): Flow<CommunitiesGroupSpace> = flow {
		val ids = flow<String> {
			val durationInMillis = duration.toMillis()
			if (currentSpaceId != spaceId) {
				timerStart = 0
				currentSpaceId = spaceId
				//reset the timer when the space changes
			}
			emit(spaceId)
			while (true) {
				//check the minimum duration requirement
				val timerDiff = System.currentTimeMillis() - timerStart
				// For example, with a 5000 ms duration and 2000 ms since timerStart, it waits 3000
				// ms and leaves timerStart as it is.
				if (timerDiff < durationInMillis) {
					delay(durationInMillis - timerDiff)
				} else {
					timerStart = System.currentTimeMillis()
					delay(durationInMillis)
				}
				emit(spaceId)
			}
		}
		ids.collect { emit(loadSpaceDetails(it)) }
	}
}
