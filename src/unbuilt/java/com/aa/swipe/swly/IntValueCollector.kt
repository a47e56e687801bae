package com.aa.swipe.swly

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the SWLY count.
 * Forwards each received count to the fragment.
 */
class IntValueCollector(
    private val fragment: SeeWhoLikedYouFragment,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Checked first so a cancelled collector never forwards a count to the fragment.
        currentCoroutineContext().ensureActive()
        fragment.setSwlyCountFor(value)
    }
}
