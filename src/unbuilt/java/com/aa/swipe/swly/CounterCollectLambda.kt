package com.aa.swipe.swly

import com.aa.swipe.rtn.RtnEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Deferred action in SeeWhoLikedYouFragment.
 * Collects real-time notifications and increments the new likes count.
 */
class CounterCollectLambda(
    private val flow: Flow<RtnEvent>,
    private val fragment: SeeWhoLikedYouFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends while the flow emits and returns only when the flow completes, throws, or the
        // scope is cancelled.
        flow.collect(CounterIncrementCollector(fragment))
    }
}
