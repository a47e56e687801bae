/*
 * Counts live liked-you notifications. Each LikedYouNotification adds one to the fragment's
 * new-likes LiveData, and other events are ignored.
 */
package com.aa.swipe.swly

import com.aa.swipe.rtn.RtnEvent
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for real-time notifications.
 * Increments new likes count when a LikedYou notification arrives.
 */
class CounterIncrementCollector(
    private val fragment: SeeWhoLikedYouFragment,
) : FlowCollector<RtnEvent> {
    override suspend fun emit(value: RtnEvent) {
        currentCoroutineContext().ensureActive()
        if (value is RtnEvent.LikedYouNotification) {
            // An unset count is treated as 0, so the first notification posts 1.
            val current = fragment.getNewLikesCount().value ?: 0
            fragment.getNewLikesCount().postValue(current + 1)
        }
    }
}
