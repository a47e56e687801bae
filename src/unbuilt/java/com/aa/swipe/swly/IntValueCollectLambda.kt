package com.aa.swipe.swly

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Deferred action in SeeWhoLikedYouFragment.
 * Collects the SWLY count values.
 */
class IntValueCollectLambda(
    private val flow: Flow<Int>,
    private val fragment: SeeWhoLikedYouFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the count flow completes. Every value goes to IntValueCollector in
        // emission order.
        flow.collect(IntValueCollector(fragment))
    }
}
