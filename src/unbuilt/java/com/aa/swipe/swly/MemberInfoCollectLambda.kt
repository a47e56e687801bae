/*
 * Collects member info updates into a MemberInfoCollector bound to the fragment. It suspends until
 * the flow ends or the coroutine is cancelled.
 */
package com.aa.swipe.swly

import com.aa.swipe.model.MemberInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class MemberInfoCollectLambda(
    private val flow: Flow<MemberInfo>,
    private val fragment: SeeWhoLikedYouFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(MemberInfoCollector(fragment))
    }
}
